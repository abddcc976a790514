/* Stand-in for FlowLayoutManager (see FlowLayoutManager): where each row's items sit. */
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT, RIGHT, CENTER
}
