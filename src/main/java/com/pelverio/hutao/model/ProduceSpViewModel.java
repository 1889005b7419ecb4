/*
 * Describes one product specification option and can expand a JSON spec string into one model per
 * comma-separated value. getSpModels reads id, name, type and value from the JSON text into this
 * object. It then copies them into new models, each of which holds a single part as its value.
 * getJson turns a model back into a JSON object.
 */
package com.pelverio.hutao.model;

import com.base.platform.util.JsonFields;
import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 在商品详细设置列表中综合商品规格的Model
 */
public class ProduceSpViewModel implements Serializable {
    String id;              //数据库中商品规格的id
    String name;            //商品规格的名称
    String type;            //用于判断商品选择规格的方法
    //note 注意多个value
    String value;           //商品详细规格的具体名称
    boolean isCheck;        //选择商品之后是否显示打钩符号

    String store_nums;      //用于保存列表中所有规格中的最小库存量

    public String getId() {
        return id;
    }

    /**
     * Only id, name, type and value are written; isCheck and store_nums never appear in the
     * output. Errors are logged, and the partly filled object is still returned.
     */
    public JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("name", name);
            json.put("type", type);
            json.put("value", value);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        return json;
    }

    public String getName() {
        return name;
    }

    public List<ProduceSpViewModel> getSpModels(String value) {
        List<ProduceSpViewModel> models = new ArrayList<>();
        // As a side effect, this overwrites the instance's own id, name, type and value, so the
        // caller's object ends up holding the whole unsplit value.
        id = JsonFields.getString2(value, "id");
        name = JsonFields.getString2(value, "name");
        type = JsonFields.getString2(value, "type");
        //note 注意处理多个规格
        this.value = JsonFields.getString2(value, "value");
        String values[] = this.value.split(",");
        for (String s : values) {
            // Blank parts are skipped, but kept parts are not trimmed: value "S, ,M" gives two
            // models, "S" and "M".
            if (!StringUtils.isBlank(s)) {
                ProduceSpViewModel model = new ProduceSpViewModel();
                model.setId(id);
                model.setName(name);
                model.setType(type);
                model.setValue(s);
                models.add(model);
            }
        }
        return models;
    }

    public String getStore_nums() {
        return store_nums;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStore_nums(String store_nums) {
        this.store_nums = store_nums;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
