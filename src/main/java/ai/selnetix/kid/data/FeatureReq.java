/*
 * Describes the device in four string fields and is sent as the body of GkidsService.getFeature,
 * whose answer is a FeatureRsp. The same four fields head EventTrackReq. Each field starts as null
 * and nothing checks them.
 */
package ai.selnetix.kid.data;

/**
 * The device, as the feature request describes it.
 */
public class FeatureReq {

    private String manufacturer;
    private String brand;
    private String model;
    private String version;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
