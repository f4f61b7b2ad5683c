/*
 * Holds one logged request as plain mutable fields, with a getter and setter for each. Nothing
 * here checks or derives a value, so each field reads back what was last set, and an unset field
 * keeps its Java default (null, 0 or false). ManagerFactory's net request store keys its rows by
 * getId, so two records with equal ids, including two with a null id, count as the same row for
 * saveOrUpdate and query.
 */
package ai.selnetix.kid.data;

/**
 * One request of the Unity lessons' log: what was sent, when, and how it ended.
 */
public class NetRequest {

    /**
     * Boxed, so it can be null before an id is assigned; Objects.equals in ManagerFactory lets a
     * null id match any other row whose id is also null.
     */
    private Long id;
    private String udid;
    private String url;
    private int code;
    private String method;
    private String parameters;
    private String response_body;
    /**
     * start_time and end_time are raw longs with no unit or order enforced here; end_time minus
     * start_time is a duration only if the caller filled both from the same clock.
     */
    private long start_time;
    private long end_time;
    private String network_type;
    /**
     * is_network_fail and req_success are set independently, so nothing stops both being true or
     * both false, and fail_reason is not tied to either flag.
     */
    private boolean is_network_fail;
    private boolean req_success;
    private String fail_reason;
    private String request_id;

    public NetRequest() {
    }

    /**
     * Assigns all fourteen fields in declaration order; with this many adjacent String and boolean
     * parameters, swapped arguments still compile.
     */
    public NetRequest(Long id, String udid, String url, int code, String method, String parameters, String response_body, long start_time, long end_time, String network_type, boolean is_network_fail, boolean req_success, String fail_reason, String request_id) {
        this.id = id;
        this.udid = udid;
        this.url = url;
        this.code = code;
        this.method = method;
        this.parameters = parameters;
        this.response_body = response_body;
        this.start_time = start_time;
        this.end_time = end_time;
        this.network_type = network_type;
        this.is_network_fail = is_network_fail;
        this.req_success = req_success;
        this.fail_reason = fail_reason;
        this.request_id = request_id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getResponse_body() {
        return response_body;
    }

    public void setResponse_body(String response_body) {
        this.response_body = response_body;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public boolean getIs_network_fail() {
        return is_network_fail;
    }

    public void setIs_network_fail(boolean is_network_fail) {
        this.is_network_fail = is_network_fail;
    }

    public boolean isReq_success() {
        return req_success;
    }

    public void setReq_success(boolean req_success) {
        this.req_success = req_success;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
