package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * 购物车增加删除信息返回json数据
 */
public class ShopResultModel implements Serializable{
}
