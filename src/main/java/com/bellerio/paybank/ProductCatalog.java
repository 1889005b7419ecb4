/*
 * Builds the fixed list of twenty demo products from which PayDemo1 takes its selected product.
 * buildProductList fills each ProductEntry in its own brace block, so every block can reuse the
 * local name product, and appends it to the instance list before returning that same list. Each
 * entry gets this catalog as its owner. The entries differ mainly in cardType (empty, "1" or "2")
 * and channel (empty or a short code), which PayDemo1 copies unchanged into the order's card type
 * and piId.
 */
package com.bellerio.paybank;

import java.util.ArrayList;

public final class ProductCatalog {
	/**
	 * This is an instance field, not a local, so a second buildProductList call on the same
	 * catalog appends another twenty entries, giving forty in the list already returned.
	 */
	ArrayList<ProductEntry> products = new ArrayList<ProductEntry>();

	/**
	 * The list is never cleared or checked first, and the returned reference is the field itself,
	 * so callers that modify it change the catalog's list.
	 */
	public ArrayList<ProductEntry> buildProductList() {
		{	
			// Index 0 is the entry PayDemo1.onCreate selects; its empty cardType and channel
			// become empty strings for the order's card type and piId.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "HTC G5 谷歌G5";
			product.body = "HTC G5 谷歌G5 Google G5 先验货后付款 支票刷卡 易人在线";
			// Prices are kept as plain text and nothing here parses them; PayDemo1 only writes
			// this value into the logged total_fee.
			product.price = "0.01";
			product.userid = "uid10001238883559";
			// resId is only stored and printed by toString; this first entry uses 50, and the rest
			// run from 31 to 49 in list order.
			product.resId =  50;
			product.cardType= "";
			product.channel = "";
			// Every entry sets goodType to "1", so setGoodsType in PayDemo1 always receives "1"
			// from this catalog.
			product.goodType = "1";		
			products.add(product);
		}
		
		{	
			// Index 1 pairs cardType "2" with a channel code that setPiId receives unchanged.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "耐克男女鞋";
			product.body = "指定招商银行的信用卡，有绑定银行卡，需要补充四要素";
			product.price = "0.123";
			product.userid = "uid13800000000";
			product.resId =  31;
			product.cardType= "2";		
			product.goodType = "1";
			product.channel = "CMB";			
			products.add(product);
		}	
		
		{	
			// Index 2 sets cardType "1" but leaves channel empty.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "魅力香水";
			product.body = "指定借记卡没指定通道，没绑定银行卡";
			product.price = "10000";
			product.userid = "uid13800000001";
			product.resId =  32;
			product.cardType= "1";		
			product.channel = "";		
			product.goodType = "1";
			products.add(product);
		}	
		
		{	
			// Index 3 sets cardType "2" with an empty channel, the counterpart of index 2.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "珍珠项链";
			product.body = "指定信用卡没指定通道，没绑定银行卡";
			// Stored verbatim, inner space included, since no value here is trimmed.
			product.price = "0.3 4";
			product.userid = "uid13800000002";
			product.resId =  33;
			product.cardType= "2";		
			product.channel = "";		
			product.goodType = "1";
			products.add(product);
		}	
		
		{
			// Malformed money.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "三星 原装移动硬盘";
			product.body = "指定建设银行借记卡，有绑定卡，需要补充四要素";
			product.price = "0.";
			product.userid = "uid13800000000";
			product.resId =  34;
			product.cardType= "1";		
			product.channel = "CCB";
			product.goodType = "1";
			products.add(product);
		}	
		
		{	
			// Index 5 shares its channel with index 4 but uses cardType "2" instead of "1".
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "发箍发带";
			product.body = "指定建设银行信用卡,没绑定卡";
			product.price = "0.1";
			product.userid = "uid1000123888335";
			product.resId =  35;
			product.cardType= "2";		
			product.channel = "CCB";
			product.goodType = "1";
			products.add(product);
		}	
		
		{
			// Index 6 has an empty cardType and channel, like index 0, but a price of "10".
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "台版N97I";
			product.body = "没指定银行没指定卡类型，有绑定银行卡，需补充四要素 ";
			product.price = "10";
			product.userid = "uid13800000000";
			product.resId =  36;
			product.cardType= "";		
			product.channel = "";	
			product.goodType = "1";
			products.add(product);
		}			
		
		{
			// Index 7 is the only entry with a channel but an empty cardType.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "苹果手机";
			product.body = "PAB无卡类型，山寨国产红苹果手Hiphon飞信 炒股 UC";
			// The leading zero stays because price is a string, not a number.
			product.price = "01";
			product.userid = "uid1000123888337";
			product.resId =  37;
			product.cardType= "";	
			product.channel = "PAB";
			product.goodType = "1";
			products.add(product);
		}		
		
		{
			// Indexes 8 and 9 share a channel, with cardType "1" and "2" respectively.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "蝴蝶结";
			product.body = "CMB借记卡，【饰品实物拍摄包邮 三层箍多色入";
			product.price = "0.01";
			product.userid = "uid1000123888338";
			product.resId =  38;
			product.cardType= "1";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}			

		
		{
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "韩版雪纺";
			product.body = "CMB信用卡，饰品批发韩版雪纺纱圆点布花朵 山茶玫瑰发圈胸针两用 6002";
			product.price = "0.01";
			product.userid = "uid1000123888339";
			product.resId =  39;
			product.cardType= "2";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}			
		
		{
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "五皇纸箱";
			product.body = "没通道没类型，加固纸箱 会员包快递拍好去运费冲纸箱首个";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  40;
			product.cardType= "";	
			product.channel = "";
			product.goodType = "1";
			products.add(product);
		}			
		
		{
			// Index 11 sets cardType "1" with an empty channel, like index 2.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "MF唱片";
			product.body = "【正版MF唱片 HIFI毒药4天碟1CD";
			product.price = "0.01";
			product.userid = "uid1000123888311";
			product.resId =  41;
			product.cardType= "1";	
			product.channel = "";
			product.goodType = "1";
			products.add(product);
		}	
		
		{	
			// Indexes 12 to 16 all use cardType "1" with the same channel code and price,
			// differing only in subject, body and userid.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "学习机";
			product.body = "六人行友记friends精读笔记";
			product.price = "0.01";
			product.userid = "uid1000123888312";
			product.resId =  42;
			product.cardType= "1";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}					
		
		{	
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "联华卡";
			product.body = "联华OK卡，特价供应联华2卡密或代";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  43;
			product.cardType= "1";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}		
		
		{	
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "粽子批发";
			product.body = "嘉兴粽子批发团购真真老之大肉粽";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  44;
			product.cardType= "1";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}		
		
		{	
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "话费充";
			product.body = "【四钻信誉北京移动30内到";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  45;
			product.cardType= "1";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}		
		
		{	
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "短袖T恤";
			product.body = "爱马仕男装短袖T010新款圆领修身";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  46;
			product.cardType= "1";	
			product.channel = "CMB";
			product.goodType = "1";
			products.add(product);
		}		
		
		{	
			// Indexes 17 to 19 return to an empty cardType and channel.
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "田园沙发";
			product.body = "无通道无卡类型，环保 韩式田园沙发";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  47;
			product.cardType= "";	
			product.channel = "";
			product.goodType = "1";
			products.add(product);
		}	
		
		{	
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "夏季登山";
			product.body = "8071男女士专柜正鞋徒步鞋防水透气";
			product.price = "0.01";
			product.userid = "uid13800000000";
			product.resId =  48;
			product.cardType= "";	
			product.channel = "";
			product.goodType = "1";
			products.add(product);
		}	
		
		{	
			ProductEntry product = new ProductEntry(this);
			product.shop = "京东商城";
			product.subject = "精品娃娃";
			product.body = "宜家宜精品娃娃，超柔短毛绒海豚抱75厘米 全国包邮";
			product.price = "0.01";
			product.userid = "uid1000123888319";
			product.resId =  49;
			product.cardType= "";	
			product.channel = "";
			product.goodType = "1";
			products.add(product);
		}
		
							
		return products;		
	}
}
