/*
 * Static helpers that read a MediaDescription's media URI and set one on a
 * MediaDescription.Builder through PlatformCalls.
 */
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

import compat.PlatformCalls;

public abstract class c_2 {
  public static Uri a(MediaDescription mediaDescription) {
    return mediaDescription.getMediaUri();
  }

  public static void b(MediaDescription.Builder builder, Uri uri) {
    PlatformCalls.setMediaUri(builder, uri);
  }
}
