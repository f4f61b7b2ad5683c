package com.gardenor.basiclib.imageloader;

/**
 * Rounds all four corners of the image with one radius.
 */
public class RoundTransformation extends CustomRoundTransformation {

    public RoundTransformation(int radius) {
        super(radius, radius, radius, radius);
    }
}
