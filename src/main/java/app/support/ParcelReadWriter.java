/*
 * Reads and writes id-tagged fields over an Android Parcel. Writing calls setOutputField before
 * each field's data and closeField after the last field, so every field becomes a block of size,
 * id and data whose size is patched in afterwards. Reading calls readField with the wanted id,
 * which hops from header to header using those sizes. position, end and currentFieldNumber track
 * the read scan, while currentFieldId and positions track the field being written; sub-parcels
 * share the same Parcel within narrower bounds.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import cache.CacheMap;
import text.StringConcat;

public class ParcelReadWriter extends BaseParcel {
    public final int end;
    public final String prefix;
    public final Parcel parcel;
    public final SparseIntArray positions;
    /**
     * Offset of the next field header to read; it starts at start and grows by each field's stored
     * size.
     */
    public int position;
    public final int start;
    /**
     * -1 means no field is open, so the first closeField call writes nothing.
     */
    public int currentFieldId = -1;
    public int currentFieldNumber = -1;

    public ParcelReadWriter(Parcel parcel, int start, int end, String prefix, CacheMap<String, Method> readCache, CacheMap<String, Method> writeCache, CacheMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.positions = new SparseIntArray();
        this.position = 0;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    @Override
    public boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override 
    public byte[] readByteArray() {
        int length = this.parcel.readInt();
        // -1 is the null marker that writeByteArray writes; a length of 0 gives an empty array.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override 
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public boolean readField(int fieldId) {
        // Fields are written as [size][id][data]; skip forward until the wanted id is found.
        while (this.position < this.end) {
            int fieldNumber = this.currentFieldNumber;
            if (fieldNumber == fieldId) {
                return true;
            }
            // Ids are compared as decimal text: with current 5 and wanted 3, "5" is greater than
            // "3" and the search gives up. The starting -1 compares lower than any non-negative id
            // because '-' sorts before every digit.
            if (String.valueOf(fieldNumber).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            // After the two header ints the parcel sits at the field's data, so the caller's next
            // read returns that data.
            int fieldSize = this.parcel.readInt();
            this.currentFieldNumber = this.parcel.readInt();
            // The stored size includes the 8-byte header, so this lands on the next header.
            this.position += fieldSize;
        }
        return this.currentFieldNumber == fieldId;
    }

    @Override
    public int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(ParcelReadWriter.class.getClassLoader());
    }

    @Override
    public String readString() {
        return this.parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        this.parcel.writeInt(-1);
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public BaseParcel createSubParcel() {
        // A reader that has not moved position yet, and any writer, gets bounds up to end;
        // otherwise the child ends where the current field ends. The prefix gains two spaces per
        // nesting level.
        ParcelReadWriter ParcelReadWriter = new ParcelReadWriter(this.parcel, this.parcel.dataPosition(), this.position == this.start ? this.end : this.position, StringConcat.concat(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.parcelizerCache);
        return ParcelReadWriter;
    }

    @Override
    public void closeField() {
        int fieldId = this.currentFieldId;
        if (fieldId >= 0) {
            int fieldStart = this.positions.get(fieldId);
            int dataPosition = this.parcel.dataPosition();
            // Go back and store the size of the field just written.
            this.parcel.setDataPosition(fieldStart);
            // Example: a header at 100 with data ending at 140 stores 40, which readField later
            // adds to position to reach the next header at 140.
            this.parcel.writeInt(dataPosition - fieldStart);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override
    public void setOutputField(int fieldId) {
        closeField();
        this.currentFieldId = fieldId;
        // A repeated id overwrites its start entry in positions.
        this.positions.put(fieldId, this.parcel.dataPosition());
        // Placeholder size, replaced by closeField once the field's length is known.
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    public ParcelReadWriter(Parcel parcel) {
        // Covers the parcel from its current data position up to its data size, with no prefix and
        // fresh empty caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }
}
