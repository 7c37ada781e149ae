// Stand-in for ZzPagerIndicator's Config (me.zhouzhuo.zzpagerindicator): the design screen its sizes are scaled from.
package me.zhouzhuo.zzpagerindicator.widget;

public class Config {
    public static final int UI_WIDTH = 720;
    public static final int UI_HEIGHT = 1280;
    public static final float UI_DENSITY = 2F;
}
