/*
 * One receiver address, Serializable. It is either built empty through the no-arg constructor or
 * parsed from JSON. listOf parses every element of the array under a key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One receiver address of the user.
 */
public class ReceiverAddress implements Serializable {
	public int id;
	public int provinceId;
	public int cityId;
	public int districtId;
	/**
	 * String fields default to "", so an address built with no arguments has no null strings.
	 */
	public String provinceName = "";
	public String cityName = "";
	public String districtName = "";
	public String address = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String postCode = "";
	public String fullAddress = "";
	/**
	 * areaCode, phoneNumber and phoneExt are not read by the JSON constructor, so they stay ""
	 * unless set later.
	 */
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverAddress() {
	}

	public ReceiverAddress(JsonNode node) {
		id = node.getInt("ID");
		provinceId = node.getInt("Province");
		cityId = node.getInt("City");
		districtId = node.getInt("District");
		provinceName = node.getString("ProvinceName");
		cityName = node.getString("CityName");
		districtName = node.getString("DistrictName");
		address = node.getString("Address");
		receiverName = node.getString("ReceiverName");
		mobileNumber = node.getString("MobileNumber");
		postCode = node.getString("PostCode");
		fullAddress = node.getString("FullAddress");
		isDefault = node.getBoolean("IsDefault");
	}

	/**
	 * Returns a new list in array order; an empty array gives an empty list.
	 */
	static ArrayList<ReceiverAddress> listOf(JsonNode node, String key) {
		ArrayList<ReceiverAddress> list = new ArrayList<ReceiverAddress>();
		for (JsonNode item : node.getList(key))
			list.add(new ReceiverAddress(item));
		return list;
	}
}
