/*
 * Creates Parcelable objects and arrays for eight types; the mode passed to the constructor
 * selects the type in both methods, with modes 0 to 6 explicit and any other value taking the
 * default branch. Mode 0 reads a tagged-field layout through the tc.a_2 helpers, where each field
 * carries a header and fields missing from the parcel keep their initial values. The remaining
 * modes either hand the Parcel to the target class's constructor or read values in a fixed order,
 * which must match the order in which they were written.
 */
package app.tasks2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.play.core.review.ReviewInfo;

import java.util.ArrayList;

import app.tasks2.q5_2;

/**
 * Parcelable creator; {@code mode} selects the type that is read and created.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * One creator serves one type: newArray and createFromParcel use the same mode, so for any
     * mode they must stay in step.
     */
    public final int mode;

    public ParcelCreator(int i) {
        this.mode = i;
    }

    @Override
    public final Object[] newArray(int i) {
        // The Parcelable.Creator contract asks for an array of length i of the selected type, with
        // every element null.
        switch (this.mode) {
            case 0:
                return new q5_2[i];
            case 1:
                return new s8.c_2[i];
            case 2:
                return new y8.b_2[i];
            case 3:
                return new com.google.android.material.datepicker.c_2[i];
            case 4:
                return new com.google.android.material.datepicker.d_2[i];
            case 5:
                return new com.google.android.material.datepicker.p_2[i];
            case 6:
                return new com.google.android.material.timepicker.g_2[i];
            default:
                return new ReviewInfo[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.mode) {
            case 0: {
                // j0 gives the parcel position where this object's data ends; the loop reads
                // headers until dataPosition reaches it, and A receives that end once the loop is
                // done.
                int end = tc.a_2.j0(parcel);
                // Locals are named after the parcel field id they are read from.
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                long field6 = 0L;
                long field7 = 0L;
                long field13 = 0L;
                long field14 = 0L;
                long field22 = 0L;
                long field29 = 0L;
                String field25 = "";
                String field26 = "";
                long field11 = -2147483648L;
                boolean field9 = true;
                boolean field10 = false;
                int field15 = 0;
                boolean field16 = true;
                boolean field18 = false;
                boolean field28 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the header's low 16 bits as the field id; for example
                    // header 0x00080006 selects case 6. The full header is still passed to each
                    // helper.
                    switch ((char) header) {
                        // Ids 1, 17 and 20 have no case here, so like any unlisted id they go to
                        // the f0 default.
                        case 2:
                            field2 = tc.a_2.u(parcel, header);
                            break;
                        case 3:
                            field3 = tc.a_2.u(parcel, header);
                            break;
                        case 4:
                            field4 = tc.a_2.u(parcel, header);
                            break;
                        case 5:
                            field5 = tc.a_2.u(parcel, header);
                            break;
                        case 6:
                            field6 = tc.a_2.W(parcel, header);
                            break;
                        case 7:
                            field7 = tc.a_2.W(parcel, header);
                            break;
                        case 8:
                            field8 = tc.a_2.u(parcel, header);
                            break;
                        case 9:
                            field9 = tc.a_2.T(parcel, header);
                            break;
                        case 10:
                            field10 = tc.a_2.T(parcel, header);
                            break;
                        case 11:
                            field11 = tc.a_2.W(parcel, header);
                            break;
                        case 12:
                            field12 = tc.a_2.u(parcel, header);
                            break;
                        case 13:
                            field13 = tc.a_2.W(parcel, header);
                            break;
                        case 14:
                            field14 = tc.a_2.W(parcel, header);
                            break;
                        case 15:
                            field15 = tc.a_2.V(parcel, header);
                            break;
                        case 16:
                            field16 = tc.a_2.T(parcel, header);
                            break;
                        case 18:
                            field18 = tc.a_2.T(parcel, header);
                            break;
                        case 19:
                            field19 = tc.a_2.u(parcel, header);
                            break;
                        case 21:
                            // Field 21 is a nullable Boolean. A size of 0 yields null, which is
                            // distinct from false. Otherwise m0 is called with the size and 4, and
                            // then an int is read: 1 gives true and 0 gives false.
                            int size = tc.a_2.X(parcel, header);
                            if (size != 0) {
                                tc.a_2.m0(parcel, size, 4);
                                field21 = parcel.readInt() != 0;
                                break;
                            } else {
                                field21 = null;
                                break;
                            }
                        case 22:
                            field22 = tc.a_2.W(parcel, header);
                            break;
                        case 23:
                            field23 = tc.a_2.w(parcel, header);
                            break;
                        case 24:
                            field24 = tc.a_2.u(parcel, header);
                            break;
                        case 25:
                            field25 = tc.a_2.u(parcel, header);
                            break;
                        case 26:
                            field26 = tc.a_2.u(parcel, header);
                            break;
                        case 27:
                            field27 = tc.a_2.u(parcel, header);
                            break;
                        case 28:
                            field28 = tc.a_2.T(parcel, header);
                            break;
                        case 29:
                            field29 = tc.a_2.W(parcel, header);
                            break;
                        default:
                            tc.a_2.f0(parcel, header);
                            break;
                    }
                }
                tc.a_2.A(parcel, end);
                // The constructor receives the fields in ascending id order, leaving out 1, 17 and
                // 20.
                return new q5_2(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29);
            }
            case 1:
                return new s8.c_2(parcel);
            case 2:
                return new y8.b_2(parcel);
            case 3: {
                // Reads three p_2 values, then a b_2, then an int. The constructor takes validator
                // before third, so the read order and the argument order differ and only the read
                // order has to match the writer.
                com.google.android.material.datepicker.p_2 first = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class.getClassLoader());
                com.google.android.material.datepicker.p_2 second = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class.getClassLoader());
                com.google.android.material.datepicker.p_2 third = (com.google.android.material.datepicker.p_2) parcel.readParcelable(com.google.android.material.datepicker.p_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 validator = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int value = parcel.readInt();
                return new com.google.android.material.datepicker.c_2(first, second, validator, third, value);
            }
            case 4:
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            case 5:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument to p_2.a.
                return com.google.android.material.datepicker.p_2.a(parcel.readInt(), parcel.readInt());
            case 6:
                return new com.google.android.material.timepicker.g_2(parcel);
            default: {
                // The PendingIntent is loaded with ReviewInfo's class loader; the int that follows
                // is read as a boolean, nonzero meaning true.
                PendingIntent intent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
                boolean flag = parcel.readInt() != 0;
                return new z9.b_2(intent, flag);
            }
        }
    }
}
