/*
 * Converts between Java ints and shorts and little-endian byte arrays, with the lowest byte at
 * index 0. DataParser uses byte2int to read a packet's length from its first four bytes.
 */
package com.ll.liveengine.model.im;

public class Converter {
    /**
     * Reads only indices 0 to 3, so a shorter array throws ArrayIndexOutOfBoundsException.
     * Example: {(byte)0xFF,0,0,0} gives 255, because <<24>>>24 clears the sign bits that byte
     * promotion adds.
     */
    public static int byte2int(byte[] array) {
        int byte3 = array[3] << 24;
        // Shifting left then logically right by 8 puts byte 2 into bits 16 to 23 with no sign bits
        // above it.
        int byte2 = array[2] << 24 >>> 8;
        int byte1 = array[1] << 8 & 0xff00;
        int byte0 = array[0] << 24 >>> 24;
        return (byte3 | byte2 | byte1 | byte0);
    }

    public static short byte2short(byte[] array) {
        int byte1 = array[1] << 8;
        int byte0 = array[0] & 0xff;
        return (short) (byte1 | byte0);
    }

    public static byte[] short2byte(short data) {
        byte[] mBuffer = new byte[2];
        mBuffer[0] = (byte) (data & 0xff);
        mBuffer[1] = (byte) ((data >> 8) & 0xff);
        return mBuffer;
    }

    public static byte[] int2byte(int value) {
        byte[] mbuffer = new byte[4];
        mbuffer[0] = (byte) (value & 0xff);
        mbuffer[1] = (byte) ((value >> 8) & 0xff);
        mbuffer[2] = (byte) ((value >> 16) & 0xff);
        mbuffer[3] = (byte) (value >>> 24);
        return mbuffer;
    }
}
