/*
 * Parses one thread object from a crash-report JSON stream into a ThreadRecord. The same class
 * also maps a list to a stream and hands out container readers. Three shared instances are built
 * once in the static block.
 */
package app.data;

import android.net.Uri;
import android.util.JsonReader;

import callbacks.Mapper;

import crashreport.ReportParser;

import encoders.DataEncoder;

import extractors.ContainerReader;
import extractors.ReaderFactories;
import extractors.ReaderFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import reactive.Streams;

import reportmodel.FixedList;
import reportmodel.ThreadRecord;

import text.Texts;

public final class FrameSetTypeAdapter implements Mapper, ReaderFactory, ReportParser.ObjectReader {
    public static final FrameSetTypeAdapter KIND_ZERO;
    public static final FrameSetTypeAdapter KIND_ONE;
    public static final FrameSetTypeAdapter KIND_FOUR;
    
    static {
        KIND_ZERO = new FrameSetTypeAdapter(0);
        KIND_ONE = new FrameSetTypeAdapter(1);
        KIND_FOUR = new FrameSetTypeAdapter(4);
    }
    
    public FrameSetTypeAdapter(int kind) {
        super();
    }

    /**
     * Accepts name, importance and frames in any order and skips unknown keys. For example, an
     * object holding only a name fails with a message naming importance and frames.
     */
    @Override
    public Object read(JsonReader jread) throws IOException {
        DataEncoder encoder = ReportParser.ENCODER;
        jread.beginObject();
        String threadName = null;
        Integer importance = null;
        FixedList frames = null;
        
        while (jread.hasNext()) {
            String name = jread.nextName();
            Objects.requireNonNull(name);
            
            switch (name) {
                case "frames":
                    // Each array element is parsed as one frame in array order, then wrapped in a
                    // FixedList.
                    ArrayList<Object> uarray = new ArrayList<Object>();
                    jread.beginArray();
                    
                    while (jread.hasNext()) {
                        uarray.add(ReportParser.parseFrame(jread));
                    }
                    jread.endArray();
                    frames = new FixedList(uarray);
                    break;
                case "name":
                    String nvalue0 = jread.nextString();
                    Objects.requireNonNull(nvalue0, "Null name");
                    threadName = nvalue0;
                    break;
                case "importance":
                    importance = jread.nextInt();
                    break;
                default:
                    jread.skipValue(); 
            } 
        }
        
        jread.endObject();
        String stringBuild = "";
        // Each absent key is appended in turn, so one exception reports all missing keys together.
        if (threadName == null) {
            stringBuild = " name";
        }
        if (importance == null) {
            stringBuild = Texts.concat(stringBuild, " importance");
        }
        if (frames == null) {
            stringBuild = Texts.concat(stringBuild, " frames");
        }
        if (!stringBuild.isEmpty()) {
            throw new IllegalStateException(Texts.concat("Missing required properties:", stringBuild));
        }
        // The fourth ThreadRecord argument is always null here.
        return new ThreadRecord(threadName, importance, frames, null);
    }

    /**
     * The argument must be a List; it is handed to Streams.fromList.
     */
    @Override
    public Object apply(Object p1) {
        final List list = (List)p1;
        return Streams.fromList(list);
    }

    @Override
    public ContainerReader[] createReaders()
    {
      return ReaderFactories.defaultReaders();
    }

    /**
     * Delegates to ReaderFactories.forUri, passing this factory with the URI and map unchanged.
     */
    @Override
    public ContainerReader[] createReadersFor(Uri v1, Map v2)
    {
      return ReaderFactories.forUri(this, v1, v2);
    }
}
