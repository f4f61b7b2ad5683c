/*
 * Pairs a data byte array with its error-correction byte array; the constructor stores both
 * references and the getters return those same arrays, with no copying.
 */
package com.gardenor.common.utils.zxing.qrcode.encoder;

final class ByteArrayPair {
    private final byte[] dataBytes;
    private final byte[] errorCorrectionBytes;

    ByteArrayPair(byte[] dataBytes, byte[] errorCorrectionBytes) {
        this.dataBytes = dataBytes;
        this.errorCorrectionBytes = errorCorrectionBytes;
    }

    public byte[] getDataBytes() {
        return this.dataBytes;
    }

    public byte[] getErrorCorrectionBytes() {
        return this.errorCorrectionBytes;
    }
}
