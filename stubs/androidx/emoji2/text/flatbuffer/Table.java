package androidx.emoji2.text.flatbuffer;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table. The copied metadata code reads its position ({@link #position}, bb_pos), its
 * buffer ({@link #buffer}, bb) and field offsets ({@link #fieldOffset(int)}, __offset).
 */
public class Table {
    public int position;
    public ByteBuffer buffer;

    public int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    public void assign(int position, ByteBuffer buffer) {
        this.position = position;
        this.buffer = buffer;
    }
}
