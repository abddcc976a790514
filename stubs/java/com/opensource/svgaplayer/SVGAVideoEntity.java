/* Stand-in for SVGAPlayer (see SVGAParser): a fetched animation file; nothing of it is kept (no frames). */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
