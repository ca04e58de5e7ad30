package unnamed;

/**
 * A place shown on the map card: distance is from the user's location, imageUrl the map image.
 */
public final class MapCard {
	public AppConfig status;
	public String title;
	public String address;
	public String distance;
	public String phone;
	public String imageUrl;
	public double latitude;
	public double longitude;

	public MapCard(JsonNode node) {
		status = new AppConfig(node.getObject("StatusInfo"));
		JsonNode card = node.getObject("Card");
		title = card.getString("Title");
		address = card.getString("Address");
		distance = card.getString("Distance");
		phone = card.getString("Phone");
		imageUrl = card.getString("ImageUrl");
		latitude = card.getDouble("Latitude");
		longitude = card.getDouble("Longitude");
	}
}
