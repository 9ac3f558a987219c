/*
 * Implements three factory and callback interfaces: getInstance returns a KeyPairGenerator for the
 * given algorithm, createReaders returns a one-element array holding a new DefaultStreamReader,
 * and neither onActivity nor the int constructor argument has any effect.
 */
package app.support;

import android.app.Activity;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import app.core.DefaultStreamReader;
import app.core.EngineFactory;
import app.core.ReaderFactory;
import app.core.StreamReader;

import callbacks.ActivityCallback;

public class KeyPairProvider implements ActivityCallback, ReaderFactory, EngineFactory {
    public KeyPairProvider(int i) {
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // The null check falls back to the default provider search, because
        // KeyPairGenerator.getInstance rejects a null Provider; an unsupported algorithm raises
        // NoSuchAlgorithmException on both paths.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public StreamReader[] createReaders() {
        return new StreamReader[]{new DefaultStreamReader(0)};
    }

    @Override
    public void onActivity(Activity activity) {
    }
}
