/*
 * Holds a first-in, first-out queue of byte chunks and locks the queue for every access, so one
 * thread can push while another pops. Each push copies the bytes into a new DataBuffer.
 */
package com.ll.liveengine.model.im;

import java.util.LinkedList;
import java.util.Queue;

public class DataPool {
    class DataBuffer {
        private byte[] buf;
        private int len;

        public DataBuffer(byte[] data, int datalen) {
            len = datalen;
            buf = new byte[len];
            // Copies only the first datalen bytes; a datalen larger than the array throws.
            System.arraycopy(data, 0, buf, 0, len);
        }

        public byte[] GetBuffer() {
            return buf;
        }

        public int GetLength() {
            return len;
        }
    }

    private Queue<DataBuffer> storage = new LinkedList<DataBuffer>();

    public void push_back(byte[] data, int datalen) {
        synchronized (storage) {
            DataBuffer tmp = new DataBuffer(data, datalen);
            storage.add(tmp);
        }
    }

    /**
     * Returns null when empty; DataParser takes that as its cue to sleep.
     */
    public DataBuffer pop_front() {
        synchronized (storage) {
            if (!storage.isEmpty())
                return storage.remove();
            else
                return null;
        }
    }
}
