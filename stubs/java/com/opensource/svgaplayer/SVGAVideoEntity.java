/* Stand-in for SVGAPlayer (see SVGAParser): a fetched animation file, kept undecoded (no frames). */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    /** The file's bytes. */
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
