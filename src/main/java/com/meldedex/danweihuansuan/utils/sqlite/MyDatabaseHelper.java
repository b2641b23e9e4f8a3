/*
 * Creates the tables of user_record.db from one list. TABLES holds each table's name and unit
 * columns, createTableSql turns an entry into a create statement, and onCreate runs one statement
 * per entry when the file is new. Version 1 is the only schema, so onUpgrade does nothing and the
 * list is read only when the file is created. The helper keeps no state of its own beyond what
 * SQLiteOpenHelper holds.
 */
package com.meldedex.danweihuansuan.utils.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens user_record.db, where every conversion page saves its rows and its history page reads
 * them back. Every caller passes "user_record.db", null and version 1.
 */
public class MyDatabaseHelper extends SQLiteOpenHelper {

    /**
     * One entry per table: the table name, then its unit columns. The names are the ContentValues
     * keys the Zhuan*Fragment pages write and the columns the HistoryZhuan*Fragment pages read by
     * name, so a rename on either side must be made here too. The values are TEXT so a number is
     * kept exactly as it was typed ("1.50" stays "1.50").
     */
    private static final String[][] TABLES = {
            {"t_changdu_record", "d_gongli", "d_mi", "d_fenmi", "d_limi", "d_haomi", "d_weimi",
                    "d_li3sheng", "d_zhang", "d_chi", "d_cun", "d_fen", "d_li4sheng",
                    "d_haili", "d_yinxun", "d_yinli", "d_fulong", "d_ma", "d_yinchi", "d_yincun"},
            {"t_wendu_record", "d_sheshidu", "d_huashidu", "d_kaishidu", "d_lanshidu", "d_lieshidu"},
            {"t_zhongliang_record", "d_dun", "d_gongjin", "d_ke", "d_haoke", "d_shijin", "d_dan",
                    "d_liang", "d_qian", "d_jinhengbang", "d_jinhengangsi", "d_yinqian",
                    "d_jinhenggeling", "d_changdun", "d_duandun", "d_yindan", "d_meidan", "d_yinshi",
                    "d_bang", "d_angsi", "d_dalan", "d_geling"},
            {"t_tiji_record", "d_gongzhi_lifangmi", "d_gongzhi_lifangfenmi", "d_gongzhi_lifanglimi",
                    "d_gongzhi_lifanghaomi", "d_gongzhi_gongshi", "d_gongzhi_shisheng",
                    "d_gongzhi_sheng", "d_gongzhi_fensheng", "d_gongzhi_lisheng", "d_gongzhi_haosheng",
                    "d_meizhiganliang_tong", "d_meizhiganliang_pushier", "d_meizhiganliang_peike",
                    "d_meizhiganliang_kuatuo", "d_meizhiganliang_pintuo",
                    "d_yinzhi_tong", "d_yinzhi_pushier", "d_yinzhi_jialun", "d_yinzhi_pintuo",
                    "d_yinzhi_yeliangangsi",
                    "d_gongzhipengtiao_tangshao", "d_gongzhipengtiao_tiaogeng",
                    "d_meizhipengtiao_tangshao", "d_meizhipengtiao_tiaogeng", "d_meizhipengtiao_bei",
                    "d_meizhiyeliang_tong", "d_meizhiyeliang_jialun", "d_meizhiyeliang_kuatuo",
                    "d_meizhiyeliang_pintuo", "d_meizhiyeliang_jier", "d_meizhiyeliang_yeliangangsi",
                    "d_meizhiyeliang_yeliangdalan", "d_meizhiyeliang_liangdi",
                    "d_meiyintongzhi_muyinchi", "d_meiyintongzhi_lifangma",
                    "d_meiyintongzhi_lifangyinchi", "d_meiyintongzhi_lifangyincun"},
            {"t_gonglv_record", "d_wa", "d_qianwa", "d_yinzhimali", "d_mizhimali",
                    "d_gongjin_x_mi_c_miao", "d_qianka_c_miao", "d_yinredanwei_c_miao",
                    "d_yinchi_x_bang_c_miao", "d_jiaoer_c_miao", "d_niudun_x_mi_c_miao"},
            {"t_mianji_record", "d_pingfanggongli", "d_gongqing", "d_gongmu", "d_pingfangmi",
                    "d_pingfangfenmi", "d_pingfanglimi", "d_pingfanghaomi", "d_qing", "d_mu", "d_fen",
                    "d_pingfangchi", "d_pingfangcun", "d_pingfangyinli", "d_yinmu", "d_pingfanggan",
                    "d_pingfangma", "d_pingfangyinchi", "d_pingfangyincun"},
            {"t_yali_record", "d_ba", "d_haoba", "d_zhaopa", "d_qianpa", "d_baipa", "d_pa",
                    "d_biaozhundaqiya", "d_haomigongzhu", "d_yincungongzhu", "d_haomishuizhu",
                    "d_bangli_c_yinchi_2", "d_bangli_c_yincun_2", "d_gongjinli_c_limi_2",
                    "d_gongjinli_c_mi_2"},
            {"t_reliang_record", "d_qianjiao", "d_jiaoer", "d_gongjin_c_mi", "d_mizhimali_c_shi",
                    "d_yinzhimali_c_shi", "d_qianwa_c_shi", "d_qianka", "d_ka", "d_yinredanwei",
                    "d_yinchi_c_bang"},
            {"t_shijian_record", "d_nian", "d_zhou", "d_tian", "d_shi", "d_fen", "d_miao",
                    "d_haomiao", "d_weimiao", "d_namiao"},
            {"t_li_record", "d_qianniu", "d_niu", "d_qiankeli", "d_keli", "d_gongdunli",
                    "d_qianbangli", "d_bangli", "d_dayin"},
            {"t_sudu_record", "d_mi_c_miao", "d_qianmi_c_miao", "d_qianmi_c_shi", "d_guangsu",
                    "d_mahe", "d_yinli_c_shi", "d_yincun_c_miao"},
            {"t_jiaodu_record", "d_yuanzhou", "d_zhijiao", "d_baifendu", "d_du", "d_fen", "d_miao",
                    "d_hudu", "d_haohudu"},
            {"t_cunchu_record", "d_aizijie", "d_paizijie", "d_taizijie", "d_qianzhaozijie",
                    "d_zhaozijie", "d_qianzijie", "d_zijie", "d_bite"},
            {"t_jinzhi_record", "d_sys2", "d_sys4", "d_sys8", "d_sys10", "d_sys16", "d_sys32"},
            {"t_daxiezhuanhuan_record", "d_xiaoxie", "d_daxie"},
    };

    /**
     * Passes everything to SQLiteOpenHelper. It opens or creates the file lazily, on the first
     * getWritableDatabase or getReadableDatabase call, not here.
     */
    public MyDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs once, when user_record.db does not exist yet. Every table gets an autoincrement id
     * (the history pages delete by it), d_time in epoch milliseconds, then its unit columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created in TABLES order. SQLiteOpenHelper runs onCreate inside a transaction,
        // so if one statement throws, none of the tables is kept and onCreate runs again on the
        // next open. An entry added to TABLES reaches only a database created afterwards: an
        // existing user_record.db keeps its old tables, since the version stays 1 and onUpgrade is
        // empty.
        for (String[] table : TABLES) {
            db.execSQL(createTableSql(table));
        }
    }

    /**
     * Only version 1 exists, so there is nothing to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * For {"t_x_record", "d_a", "d_b"} this gives
     * create table t_x_record (id INTEGER PRIMARY KEY AUTOINCREMENT, d_time INTEGER, d_a TEXT, d_b TEXT)
     */
    private static String createTableSql(String[] table) {
        // table[0] is the table name and goes into the SQL unquoted, so every name in TABLES must
        // be a plain SQL identifier. AUTOINCREMENT keeps SQLite from reusing the id of a deleted
        // row, so a deleted entry's id does not return.
        StringBuilder sql = new StringBuilder("create table ").append(table[0])
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT, d_time INTEGER");
        // The loop starts at 1 to skip the name. An entry with only a name still gets id and
        // d_time.
        for (int i = 1; i < table.length; i++) {
            // Every unit column is TEXT. A name repeated within one entry makes SQLite reject the
            // whole statement, while the same name in different tables, such as d_fen, is allowed.
            sql.append(", ").append(table[i]).append(" TEXT");
        }
        // execSQL runs this single statement, so no closing semicolon is needed.
        return sql.append(")").toString();
    }
}
