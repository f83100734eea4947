/*
 * Builds a fixed catalog of 160 currency entries, each a code such as "USD" paired with a Chinese
 * display name, and serves as the bean that carries a numeric value alongside them. The static
 * getTypes method creates a fresh ArrayList on every call and fills it in a set order: CNY, USD
 * and GBP first, then the remaining codes in alphabetical order from AED to ZWL. The catalog sets
 * only code and name, so every entry it returns has value 0.0 until a caller sets it. No state is
 * shared between calls, so one caller's changes to the returned list or its entries never reach
 * another caller's list.
 */
package com.jh.rate.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain mutable bean with three independent fields and no checks in its setters, so null codes or
 * names and any double, including NaN or negative numbers, are stored as given. It implements
 * Serializable and its fields are a String, a String and a primitive double, so instances and
 * ArrayLists of them can go through Java serialization.
 */
public class MoneyTypeModel implements Serializable {

	/**
	 * Three-letter uppercase code; in the catalog each code appears once, while names can repeat,
	 * so code is the field to look entries up by.
	 */
	private String code;

	/**
	 * Display name shown next to the code; in the catalog it is mostly Chinese text, but it is not
	 * a unique key, because CLF and CLP share one name and TOP uses its own code as its name.
	 */
	private String name;

	/**
	 * Numeric slot that getTypes never sets, so it stays at Java's default of 0.0 on every catalog
	 * entry; anything that needs a real figure must call setValue on the entry it got back.
	 */
	private double value;

	/**
	 * Returns the stored double unchanged; on a catalog entry nobody has updated, this is 0.0.
	 */
	public double getValue() {
		return value;
	}

	/**
	 * Overwrites the number with no rounding or range check, so 1e-9 or -5.0 is kept exactly as a
	 * double can hold it.
	 */
	public void setValue(double value) {
		this.value = value;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns a new list on each call, so callers may sort it, remove entries or set values
	 * without changing what the next call gets. The cost is 160 new objects per call, which
	 * matters only if this runs in a tight loop. Entry order is the insertion order below, so
	 * index 0 is CNY, index 1 USD, index 2 GBP and index 3 AED, which is where the alphabetical
	 * run begins.
	 */
	public static List<MoneyTypeModel> getTypes() {

		// An ArrayList keeps insertion order and allows index access, which is what makes the
		// fixed positions noted above hold for callers that read by index or show the list in
		// order.
		List<MoneyTypeModel> types = new ArrayList<MoneyTypeModel>();

		// Each block reuses the single local variable but first assigns it a new instance; without
		// that, every add would put the same object into the list again, and all 160 slots would
		// end up showing the last code and name written.
		MoneyTypeModel model = new MoneyTypeModel();
		model.setCode("CNY");
		model.setName("人民币");
		// add appends, so the order of the blocks in the source is exactly the order of the list;
		// moving a block moves that entry's index.
		types.add(model);

		// USD and GBP follow CNY ahead of the alphabetical run and do not appear again later, so
		// the list has no duplicate codes even though these three sit out of sorted order.
		model = new MoneyTypeModel();
		model.setCode("USD");
		model.setName("美元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GBP");
		model.setName("英镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("AED");
		model.setName("阿联酋迪拉姆");
		types.add(model);

		// From AED onward the codes run in strict alphabetical order through ZWL, so a new code
		// added at its sorted position keeps a caller's binary search on code correct for every
		// entry after index 2.
		model = new MoneyTypeModel();
		model.setCode("AFN");
		model.setName("阿富汗尼");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ALL");
		model.setName("阿尔巴尼亚列克");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("AMD");
		model.setName("亚美尼亚德拉姆");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ANG");
		model.setName("荷兰盾");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("AOA");
		model.setName("安哥拉宽扎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ARS");
		model.setName("阿根廷披索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("AUD");
		model.setName("澳大利亚元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("AWG");
		model.setName("阿鲁巴盾");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("AZN");
		model.setName("阿塞拜疆新马纳特");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BAM");
		model.setName("波斯尼亚和黑塞哥维那可");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BBD");
		model.setName("巴巴多斯元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BDT");
		model.setName("孟加拉国塔卡");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BGN");
		model.setName("保加利亚列瓦");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BHD");
		model.setName("巴林第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BIF");
		model.setName("布隆迪法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BMD");
		model.setName("百慕大元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BND");
		model.setName("文莱元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BOB");
		model.setName("玻利维亚诺");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BRL");
		model.setName("巴西雷亚尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BSD");
		model.setName("巴哈马元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BTN");
		model.setName("不丹努扎姆");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BWP");
		model.setName("博茨瓦纳普拉");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BYR");
		model.setName("白俄罗斯卢布");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("BZD");
		model.setName("伯利兹元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CAD");
		model.setName("加拿大元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CDF");
		model.setName("刚果法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CHF");
		model.setName("瑞士法郎");
		types.add(model);

		// CLF is given the same name as CLP in the next block, so a lookup or grouping by name
		// finds two entries here, and telling them apart needs the code.
		model = new MoneyTypeModel();
		model.setCode("CLF");
		model.setName("智利比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CLP");
		model.setName("智利比索");
		types.add(model);

		// CNH is a separate entry from CNY with a distinct code and name, and it sits in its
		// sorted place after CLP rather than next to CNY at the head of the list.
		model = new MoneyTypeModel();
		model.setCode("CNH");
		model.setName("离岸人民币");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("COP");
		model.setName("哥伦比亚比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CRC");
		model.setName("哥斯达黎加科朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CUP");
		model.setName("古巴比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CVE");
		model.setName("佛得角埃斯库多");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("CZK");
		model.setName("捷克克朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("DJF");
		model.setName("吉布提法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("DKK");
		model.setName("丹麦克朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("DOP");
		model.setName("多米尼加比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("DZD");
		model.setName("阿尔及利亚第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("EGP");
		model.setName("埃及镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ERN");
		model.setName("厄立特里亚");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ETB");
		model.setName("埃塞俄比亚比尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("EUR");
		model.setName("欧元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("FJD");
		model.setName("斐济元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("FKP");
		model.setName("福克兰群岛镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GEL");
		model.setName("格鲁吉亚拉里");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GHS");
		model.setName("加纳塞地");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GIP");
		model.setName("直布罗陀镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GMD");
		model.setName("冈比亚达拉西");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GNF");
		model.setName("几内亚法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GTQ");
		model.setName("危地马拉格查尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("GYD");
		model.setName("圭亚那元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("HKD");
		model.setName("港币");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("HNL");
		model.setName("洪都拉斯伦皮拉");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("HRK");
		model.setName("克罗地亚库纳");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("HTG");
		model.setName("海地古德");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("HUF");
		model.setName("匈牙利福林");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("IDR");
		model.setName("印度尼西亚盾");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ILS");
		model.setName("以色列谢克尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("INR");
		model.setName("印度卢比");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("IQD");
		model.setName("伊拉克第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("IRR");
		model.setName("伊朗里亚尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ISK");
		model.setName("冰岛克朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("JMD");
		model.setName("牙买加元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("JOD");
		model.setName("约旦第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("JPY");
		model.setName("日元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KES");
		model.setName("肯尼亚先令");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KGS");
		model.setName("吉尔吉斯索姆");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KHR");
		model.setName("柬埔寨瑞尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KMF");
		model.setName("科摩罗法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KPW");
		model.setName("朝鲜元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KRW");
		model.setName("韩国元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KWD");
		model.setName("科威特第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KYD");
		model.setName("开曼群岛元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("KZT");
		model.setName("哈萨克斯坦坚戈");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LAK");
		model.setName("老挝基普");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LBP");
		model.setName("黎巴嫩镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LKR");
		model.setName("斯里兰卡卢比");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LRD");
		model.setName("利比里亚元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LSL");
		model.setName("莱索托洛提");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LTL");
		model.setName("立陶宛立特");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LVL");
		model.setName("拉脱维亚拉特");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("LYD");
		model.setName("利比亚第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MAD");
		model.setName("摩洛哥迪拉姆");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MDL");
		model.setName("摩尔多瓦列伊");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MGA");
		model.setName("马达加斯加阿里亚里");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MKD");
		model.setName("马其顿第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MMK");
		model.setName("缅元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MNT");
		model.setName("蒙古图格里克");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MOP");
		model.setName("澳门币");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MRO");
		model.setName("毛里塔尼亚乌吉亚");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MUR");
		model.setName("毛里求斯卢比");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MVR");
		model.setName("马尔代夫拉菲亚");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MWK");
		model.setName("马拉维克瓦查");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MXN");
		model.setName("墨西哥比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MYR");
		model.setName("马来西亚林吉特");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("MZN");
		model.setName("莫桑比克梅蒂卡尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("NAD");
		model.setName("纳米比亚元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("NGN");
		model.setName("尼日利亚第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("NIO");
		model.setName("尼加拉瓜科多巴");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("NOK");
		model.setName("挪威克朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("NPR");
		model.setName("尼泊尔卢比");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("NZD");
		model.setName("新西兰元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("OMR");
		model.setName("阿曼里亚尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PAB");
		model.setName("巴拿马巴波亚");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PEN");
		model.setName("秘鲁新索尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PGK");
		model.setName("新几内亚基那基那");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PHP");
		model.setName("菲律宾比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PKR");
		model.setName("巴基斯坦卢比");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PLN");
		model.setName("波兰兹罗提");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("PYG");
		model.setName("巴拉圭瓜拉尼");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("QAR");
		model.setName("卡塔尔里亚尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("RON");
		model.setName("罗马尼亚列伊");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("RSD");
		model.setName("塞尔维亚第纳尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("RUB");
		model.setName("俄罗斯卢布");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("RWF");
		model.setName("卢旺达法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SAR");
		model.setName("沙特阿拉伯里亚尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SBD");
		model.setName("所罗门群岛元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SCR");
		model.setName("塞舌尔卢比");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SDG");
		model.setName("苏丹镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SEK");
		model.setName("瑞典克朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SGD");
		model.setName("新加坡元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SHP");
		model.setName("圣赫勒拿镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SLL");
		model.setName("塞拉利昂利昂");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SOS");
		model.setName("索马里先令");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SRD");
		model.setName("苏里南元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("STD");
		model.setName("圣多美多布拉");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SVC");
		model.setName("萨尔瓦多科朗");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SYP");
		model.setName("叙利亚镑");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("SZL");
		model.setName("斯威士兰里兰吉尼");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("THB");
		model.setName("泰铢");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TJS");
		model.setName("塔吉克斯坦索莫尼");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TMT");
		model.setName("土库曼斯坦马纳特");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TND");
		model.setName("突尼斯第纳尔");
		types.add(model);

		// Unlike every other entry in the list, TOP is given its own code as its name, so a screen
		// that shows only names shows a Latin code for this one entry.
		model = new MoneyTypeModel();
		model.setCode("TOP");
		model.setName("TOP");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TRY");
		model.setName("土耳其里拉");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TTD");
		model.setName("特立尼达和多巴哥元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TWD");
		model.setName("台币");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("TZS");
		model.setName("坦桑尼亚先令");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("UAH");
		model.setName("乌克兰格里夫纳");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("UGX");
		model.setName("乌干达先令");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("UYU");
		model.setName("乌拉圭比索");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("UZS");
		model.setName("乌兹别克斯坦索姆");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("VEF");
		model.setName("委内瑞拉玻利瓦尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("VND");
		model.setName("越南盾");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("VUV");
		model.setName("瓦努阿图瓦图");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("WST");
		model.setName("萨摩亚塔拉");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("XAF");
		model.setName("中非法郎");
		types.add(model);

		// XAU sits in its alphabetical place among the X codes and is built like every other
		// entry, with only code and name set.
		model = new MoneyTypeModel();
		model.setCode("XAU");
		model.setName("黄金");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("XCD");
		model.setName("东加勒比元");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("XOF");
		model.setName("西非法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("XPF");
		model.setName("太平洋法郎");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("YER");
		model.setName("也门里亚尔");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ZAR");
		model.setName("南非兰特");
		types.add(model);

		model = new MoneyTypeModel();
		model.setCode("ZMW");
		model.setName("赞比亚克瓦查");
		types.add(model);

		// ZWL is the last of the 160 entries; together with the three leading entries, the
		// alphabetical run from AED to here holds the other 157 codes.
		model = new MoneyTypeModel();
		model.setCode("ZWL");
		model.setName("津巴布韦元");
		types.add(model);

		// The list goes back fully built, with no wrapper that blocks changes, so a caller may
		// add, remove or reorder entries or set values on them.
		return types;
	}
}
