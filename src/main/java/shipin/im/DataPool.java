/*
 * FIFO of received byte chunks, guarded by a lock on the storage queue. Producers push copies and
 * the parser thread pops them. pop_front never blocks and returns null when empty, so the consumer
 * must poll.
 */
package shipin.im;

import java.util.LinkedList;
import java.util.Queue;

public class DataPool {
	private Queue<DataBuffer> storage = new LinkedList<DataBuffer>();
	
	class DataBuffer {
		private byte[] buf;
		private int    len;
		public DataBuffer(byte[] msg, int len) {
			this.len = len;
			buf = new byte[len];
			// Copies len bytes so the pooled chunk does not depend on the caller's array; msg must
			// hold at least len bytes.
			System.arraycopy(msg, 0, buf, 0, len);
		}
		
		public byte[] GetBuffer() {
			return buf;
		}
		
		public int GetLength() {
			return len;
		}
	}
	
	public void push_back(byte[] msg, int len) {
		synchronized (storage) {
			DataBuffer buffer = new DataBuffer(msg, len);
			storage.add(buffer);
		}
	}
	
	public DataBuffer pop_front() {
		synchronized (storage) {
			if (!storage.isEmpty()) {
				return storage.remove();
			}
			return null;
		}
	}
}
