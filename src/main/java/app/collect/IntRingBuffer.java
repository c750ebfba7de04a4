/*
 * Int queue whose head and tail wrap through a power-of-two array by masking; push writes at tail
 * and doubles the array when tail meets head.
 */
package app.collect;

public final class IntRingBuffer
{
    public int head;
    public int tail;
    public int mask;
    public int elements[];

    public IntRingBuffer()
    {
        int j = 8;
        if (Integer.bitCount(8) != 1)
        {
            j = Integer.highestOneBit(7) << 1;
        }
        mask = j - 1;
        elements = new int[j];
    }

    public final void push(int i)
    {
        int ai[] = elements;
        int j = tail;
        ai[j] = i;
        // Parses as mask & (j + 1), so with capacity 8 a tail of 7 wraps to 0.
        tail = mask & j + 1;
        if (tail == head)
        {
            // Buffer is full: double the capacity and unwrap the contents
            int l = ai.length;
            // Slots from head to the old end; for length 8 and head 3 this gives 5, then head
            // becomes 0 and tail 8.
            i = l - head;
            j = l << 1;
            if (j < 0)
            {
                throw new RuntimeException("Max array capacity exceeded");
            }
            int ai1[] = new int[j];
            p5.i.c0(0, head, l, ai, ai1);
            p5.i.c0(i, 0, head, elements, ai1);
            elements = ai1;
            head = 0;
            tail = l;
            mask = j - 1;
        }
    }
}
