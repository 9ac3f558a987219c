/*
 * Lays out fields in a Parcel as a size, an id and then the data, and reads them back. beginField
 * writes a zero size and the id, and records where that header starts in offsets. When the next
 * field begins, it overwrites the previous zero with the distance from that header to the current
 * data position. seekField reads headers forward from position until it reaches or passes the
 * requested id, so ids must be in ascending order. createChild returns a nested instance over the
 * same parcel that shares a, b and c.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelBase {

    public final Parcel parcel;
    public final int startPosition;
    public final String prefix;
    /**
     * Maps each field id to the parcel offset of its size placeholder; beginField reads it back to
     * patch that size.
     */
    public final SparseIntArray offsets = new SparseIntArray();

    public int position;
    public int currentField = -1;
    public int nextField = -1;
    public final int endPosition;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new r.b_2(), new r.b_2(), new r.b_2());
    }

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String prefix, r.b_2 a, r.b_2 b, r.b_2 c) {
        super(a, b, c);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public ParcelWriter createChild() {
        // After seekField finds a field, the data position is just past its header and position is
        // at that field's end, so the child covers only that field's data. If nothing has been
        // sought yet, the child keeps this instance's end.
        return new ParcelWriter(parcel, parcel.dataPosition(), position == startPosition ? endPosition
                : position, prefix + "  ", a, b, c);
    }

    @Override
    public boolean seekField(int field) {
        // Each field is stored as [size][id][data]; skip ahead until the requested id is found.
        while (position < endPosition) {
            if (nextField == field) {
                return true;
            } else if (nextField > field) {
                // Ids only rise, so once a larger id is read the requested one cannot appear
                // later.
                return false;
            }

            parcel.setDataPosition(position);

            int size = parcel.readInt();

            nextField = parcel.readInt();
            // The stored size counts the eight header bytes, so adding it moves position to the
            // next header.
            position += size;
        }

        return nextField == field;  // no more fields in parcel
    }

    @Override
    public void beginField(int field) {
        // Back-patch the size of the previously started field.
        if (currentField >= 0) {
            int offset = offsets.get(currentField);
            int current = parcel.dataPosition();

            parcel.setDataPosition(offset);
            // Example: field 3 starts at offset 100 and the data ends at 120, so 20 is written at
            // offset 100.
            parcel.writeInt(current - offset);
            parcel.setDataPosition(current);
        }

        currentField = field;

        offsets.put(field, parcel.dataPosition());

        parcel.writeInt(0); // placeholder
        parcel.writeInt(field);
    }
}
