/*
 * Serves several callback roles at once. It reads a loaded-module object from crash-report JSON
 * into a LoadedModule, and copies the items of an ItemsResponse into a new list. It also ranks
 * decoders by name and hands out container readers. Five shared instances are built once in the
 * static block.
 */
package app.data;

import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import callbacks.Mapper;
import callbacks.ValueCallback;

import codecs.CodecCatalog;
import codecs.CodecEntry;

import crashreport.ReportParser;

import encoders.DataEncoder;

import extractors.ContainerReader;
import extractors.ReaderFactories;
import extractors.ReaderFactory;

import formats.DefaultFormatReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import media.DeviceInfo;
import media.EventFlags;
import media.ListenerRegistry;

import playback.PlaybackController;

import app.radio.browse.RadioRepository;

import reportmodel.LoadedModule;
import reportmodel.TextCharsets;

import responses.ItemsResponse;

import text.Texts;

public final class MemoryRegionTypeAdapter implements ValueCallback,
                                                Mapper,
                                                ListenerRegistry.CompletionNotifier,
                                                ReaderFactory,
                                                CodecCatalog.Ranker,
                                                ReportParser.ObjectReader {
    public static final MemoryRegionTypeAdapter KIND_ZERO;
    public static final MemoryRegionTypeAdapter KIND_ONE;
    public static final MemoryRegionTypeAdapter KIND_TWO;
    public static final MemoryRegionTypeAdapter KIND_FOUR;
    public static final MemoryRegionTypeAdapter KIND_FIVE;
    
    static {
        KIND_ZERO = new MemoryRegionTypeAdapter(0);
        KIND_ONE = new MemoryRegionTypeAdapter(1);
        KIND_TWO = new MemoryRegionTypeAdapter(2);
        KIND_FOUR = new MemoryRegionTypeAdapter(4);
        KIND_FIVE = new MemoryRegionTypeAdapter(5);
    }
    
    public MemoryRegionTypeAdapter(int kind) {
        super();
    }

    /**
     * baseAddress, size and name are required; uuid is optional. Keys may come in any order, and
     * unknown ones are skipped. For example, an object with baseAddress and name but no size fails
     * naming only size.
     */
    @Override
    public Object read(JsonReader jread) throws IOException {
        final DataEncoder encoder = ReportParser.ENCODER;
        jread.beginObject();

        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;

        while (jread.hasNext()) {
            String lookedName = jread.nextName();
            Objects.requireNonNull(lookedName);

            switch (lookedName) {
                case "name":
                    name = jread.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = jread.nextLong();
                    break;
                case "uuid":
                    // Base64 flag 2 is NO_WRAP; the decoded bytes are read as UTF-8 text.
                    // Malformed Base64 makes Base64.decode throw IllegalArgumentException.
                    byte[] bytes = Base64.decode(jread.nextString(), 2);
                    uuid = new String(bytes, TextCharsets.UTF_8);
                    break;
                case "baseAddress":
                    baseAddress = jread.nextLong();
                    break;
                default:
                    jread.skipValue();
            }
        }
        jread.endObject();
        String missing = "";
        if (baseAddress == null) {
            missing = missing + " baseAddress";
        }
        if (size == null) {
            missing = Texts.concat(missing, " size");
        }
        if (name == null) {
            missing = Texts.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(Texts.concat("Missing required properties:", missing));
        }
        // uuid stays null when the key is absent; the last argument is always null.
        return new LoadedModule(baseAddress, size, name, uuid, null);
    }

    @Override
    public Object apply(Object p1) {
        // The argument must be an ItemsResponse.
        final ItemsResponse response = (ItemsResponse)p1;
        final int defaultMode = RadioRepository.DEFAULT_MODE;
        // A null item list gives an empty list. Otherwise the items are copied into a new
        // ArrayList, so later changes to the result leave the response untouched.
        return response.getItems() != null ? new ArrayList<>(response.getItems()) : new ArrayList<>();
    }

    @Override
    public ContainerReader[] createReaders() {
        // Each call returns a new array holding a fresh DefaultFormatReader.
        return new ContainerReader[] { new DefaultFormatReader() };
    }

    // Platform software codecs rank first; a raw MTK audio decoder is excluded before API 26
    @Override
    public int rank(Object paramObject) {
        CodecEntry codec = (CodecEntry) paramObject;
        Pattern pattern = CodecCatalog.CODEC_PATTERN;
        String codecName = codec.name;
        // Names starting with either platform software prefix score 1. The raw decoder scores -1
        // when SDK_INT is below 26. All other names score 0; for example, "c2.android.aac.decoder"
        // gives 1.
        return !codecName.startsWith("OMX.google") && !codecName.startsWith("c2.android")
                ? DeviceInfo.SDK_INT < 26 && codecName.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0 : 1;
    }

    @Override
    public void accept(Object paramObject) {
        Throwable error = (Throwable) paramObject;
        int status = PremiumChecker.STATUS;
    }

    /**
     * Delegates to ReaderFactories.forUri with this factory and the given URI and map.
     */
    @Override
    public ContainerReader[] createReadersFor(Uri v1, Map v2) {
        return ReaderFactories.forUri(this, v1, v2);
    }

    @Override
    public void onFinished(Object paramObject, EventFlags flags) {
        PlaybackController controller = (PlaybackController) paramObject;
    }
}
