/*
 * Bean for one delivery address with getters and setters and no checks. Here id is an int, while
 * order requests such as CreateAndPayReq take address_id as a String, so passing it there needs a
 * conversion.
 */
package ai.selnetix.kid.data;

/**
 * A delivery address.
 */
public class Address {

    private int id;
    private String name;
    private String phone;
    private String district;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
