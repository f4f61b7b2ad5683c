package ai.selnetix.kid.data;

/**
 * The phone number a code is sent to.
 */
public class SmsReq {

    public String phoneNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
