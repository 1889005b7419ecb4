/*
 * Stores shopping-cart rows in a local SQLite table named shopCar. The table must exist before the
 * other methods run, so createTable comes first. Rows are added with insert, read back as model
 * objects, counted, and have their quantity updated or are deleted by id.
 */
package com.pelverio.hutao.cache;

import com.base.framwork.db.sql.SqlStatement;
import com.base.framwork.db.sql.core.SqlDatabase;
import com.base.framwork.db.sql.factory.DatabaseFactory;
import com.base.platform.util.Logger;
import com.base.platform.util2.CollectionUtils;
import com.pelverio.hutao.model.BaseShopCarModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 业务数据操作
 *
 */
public class ShopCarDao {

    /**
     * Opened when the DAO is constructed. It uses database file user.db at version 1.
     */
    protected SqlDatabase database = DatabaseFactory.getInstance().open(
            new String[] {},
            new String[] {},
            "user.db", 1);

    /**
     * 记录数
     * @return 查询结果
     */
    public int count2() {
        return database.queryCount(new SqlStatement("select count(*) from shopCar ",
                new String[] {}));
    }

    /**
     * 查询结果
     * @return 查询结果
     */
    public List<BaseShopCarModel> queryAll(){

        // shopId is a varchar column, so the ordering is by text. For example, "10" sorts before
        // "9".
        List<Map<String, String>> list = database.queryList(new SqlStatement("SELECT * FROM shopCar order by shopId ",
                new String[]{}));
        List<BaseShopCarModel> result=new ArrayList<>();
        // When the query yields no rows, the empty list is returned rather than null.
        if(!CollectionUtils.isEmpty(list)){
            for (Map<String, String> map:list){
                BaseShopCarModel shopCar=new BaseShopCarModel();
                // id and number are parsed from their string forms. A value that is not numeric
                // throws NumberFormatException and aborts the whole query.
                shopCar.setId(Integer.parseInt(map.get("id")));
                shopCar.setJson(map.get("json"));
                shopCar.setSp(map.get("sp"));
                shopCar.setNumber(Integer.parseInt(map.get("number")));
                shopCar.setPrice(map.get("price"));
                result.add(shopCar);
            }
        }
        return result;
    }

    /**
     * 创建表
     */
    public void createTable() {
        // IF NOT EXISTS makes repeated calls harmless. number defaults to 1 and may not be null.
        // Every other column except id is untyped text.
        database.execute(
                new SqlStatement(
                        "CREATE TABLE IF NOT EXISTS shopCar ( id INTEGER  primary key  AUTOINCREMENT, json varchar, sp varchar, price varchar,shopId varchar, number INTEGER not null default 1)",
                        new String[] {}));
    }


    /**
     * 更新商品数量
     * @param id 记录id
     * @param number 数量
     */
    public void updateNumber(String id,String number) { Logger.logError("number=" + number);
        Logger.logError("id=" + id);
        // Placeholders bind in array order, so number fills the SET and id fills the WHERE.
        database.execute(new SqlStatement("UPDATE shopCar SET number = ? WHERE id = ? ",
                new Object[]{number,id}));
    }

    /**
     * 插入记录
     */
    public void insert(String json,String sp,String number,String price,String shopId) {
        // number arrives as a string. The INTEGER column stores "3" as 3.
        database.execute(new SqlStatement("INSERT INTO shopCar (json,sp,number,price,shopId) VALUES(?, ?, ?, ?,?)",
                new Object[] { json,sp,number,price,shopId}));
    }

    /**
     * 根据ids删除记录
     * @param ids 记录id列表
     */
    public void deleteByIds(List<String> ids) {

        // One DELETE is built per id. For ["4","7"], two statements go to the batch, and an empty
        // list gives an empty batch.
        SqlStatement[] sqls = new SqlStatement[ids.size()];
        for(int i=0;i<ids.size();i++){
            sqls[i] = new SqlStatement("DELETE FROM shopCar WHERE id = ?  ", new Object[] { ids.get(i)} );
        }
        database.executeBatch(sqls);
    }





}
