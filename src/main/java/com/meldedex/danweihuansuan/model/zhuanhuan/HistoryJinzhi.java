/*
 * Holds one history record as an int id, a boxed save time and six text values, each set by the
 * constructor and returned unchanged by its getter.
 */
package com.meldedex.danweihuansuan.model.zhuanhuan;

/**
 * One saved row of t_jinzhi_record, as HistoryZhuanJinzhiFragment reads it
 * and HistoryJinzhiAdapter shows it.
 * The values are kept as the text that was saved, so "1.50" stays "1.50".
 */
public class HistoryJinzhi {

    private int id;
    /**
     * Save time in epoch milliseconds.
     */
    private Long time;
    private String sys2;
    private String sys4;
    private String sys8;
    private String sys10;
    private String sys16;
    private String sys32;

    /**
     * The values follow id and time in the order of the history page's call. Getting two of them
     * swapped shows each under the other's label, with no error.
     */
    public HistoryJinzhi(int id, Long time, String sys2, String sys4, String sys8, String sys10,
            String sys16, String sys32) {
        this.id = id;
        this.time = time;
        // The texts are stored as given, with no parsing or check of their characters, so nothing
        // here makes the six values agree with each other.
        this.sys2 = sys2;
        this.sys4 = sys4;
        this.sys8 = sys8;
        this.sys10 = sys10;
        this.sys16 = sys16;
        this.sys32 = sys32;
    }

    public int getId() {
        return id;
    }

    /**
     * Null if null was passed, and unboxing that into a long throws NullPointerException.
     */
    public Long getTime() {
        return time;
    }

    public String getSys2() {
        return sys2;
    }

    public String getSys4() {
        return sys4;
    }

    public String getSys8() {
        return sys8;
    }

    public String getSys10() {
        return sys10;
    }

    public String getSys16() {
        return sys16;
    }

    public String getSys32() {
        return sys32;
    }
}
