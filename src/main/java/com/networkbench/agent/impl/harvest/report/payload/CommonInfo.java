/*
 * Holds the device, network, location and app details shared by reported records, and serializes
 * them. Fields are filled through the full constructor, the individual setters, or fillFrom, which
 * copies them from the agent config and device information. asJsonObject maps every field to a
 * snake_case key. formatInfo, the SpanFormat output, prefixes that JSON with "common" and ends it
 * with a newline. reset does nothing and checkData always reports false.
 */
package com.networkbench.agent.impl.harvest.report.payload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.harvest.DeviceInformation;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.session.SpanFormat;
import com.networkbench.agent.impl.system.SystemUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;

public class CommonInfo extends HarvestableObject implements SpanFormat {

    /**
     * Every field stays null or zero until something assigns it; no defaults are supplied here.
     */
    private String carrier;
    private int connectType;
    private String networkType;
    private float latitude;
    private float longitude;
    private String userId;
    private String deviceId;
    private int deviceType;
    private String deviceText;

    private String manufacturer;
    private String manufacturerModel;
    private String osName;
    private String osVersion;
    /**
     * agentVersion, appVersion and channelName have no setters; only the constructor and fillFrom
     * assign them.
     */
    private String agentVersion;
    private String appVersion;
    private String channelName;
    /**
     * cpuModel, cpuArch and processName are assigned only by fillFrom: the constructor leaves them
     * null and no setter exists for them.
     */
    private String cpuModel;
    private String cpuArch;
    private String processName;

    public String getCarrier() {
        return carrier;
    }

    public int getConnectType() {
        return connectType;
    }

    public String getNetworkType() {
        return networkType;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceText() {
        return deviceText;
    }

    public CommonInfo() {
    }

    /**
     * Sets sixteen of the nineteen fields; the CPU and process fields stay null until fillFrom
     * runs.
     */
    public CommonInfo(String carrier, int connectType,
                      String networkType, float latitude, float longitude, String userId,
                      String deviceId, int deviceType, String deviceText,
                      String manufacturer, String manufacturerModel,
                      String osName, String osVersion, String agentVersion,
                      String appVersion, String channelName) {
        super();
        this.carrier = carrier;
        this.connectType = connectType;
        this.networkType = networkType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userId = userId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.deviceText = deviceText;
        this.manufacturer = manufacturer;
        this.manufacturerModel = manufacturerModel;
        this.osName = osName;
        this.osVersion = osVersion;
        this.agentVersion = agentVersion;
        this.appVersion = appVersion;
        this.channelName = channelName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceText(String deviceText) {
        this.deviceText = deviceText;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerModel(String manufacturerModel) {
        this.manufacturerModel = manufacturerModel;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * A null config returns at once and leaves every field as it was. Otherwise all nineteen
     * fields are overwritten, so a second call replaces the whole snapshot, including values set
     * earlier through setters.
     */
    public void fillFrom(final AgentConfig config, DeviceInformation deviceInformation) {
        if (config == null) {
            return;
        }

        carrier = config.getCarrier();
        connectType = config.getConnectType();
        networkType = config.getNetworkType();

        // The coordinates are narrowed to float, keeping only about seven significant digits; a
        // latitude of 39.12345678 is held as roughly 39.12346.
        latitude = (float) config.getLocation().getLatitude();
        longitude = (float) config.getLocation().getLongitude();

        userId = config.getUserId();
        deviceId = config.getDeviceId();
        // Device type and text come from neither source; fillFrom always resets them to 0 and an
        // empty string, discarding any earlier setter call.
        deviceType = 0;
        deviceText = "";

        manufacturer = deviceInformation.getManufacturer();
        manufacturerModel = deviceInformation.getModel();
        osName = deviceInformation.getOsName();
        osVersion = deviceInformation.getOsVersion();
        agentVersion = deviceInformation.getAgentVersion();
        appVersion = SystemUtil.getAppVersion();
        channelName = NBSAgent.getApplicationInformation().getChannelId();

        cpuArch = deviceInformation.getCpuArch();
        cpuModel = deviceInformation.getCpuModel();
        processName = ConfigurationName.processName;

    }

    /**
     * Emits one snake_case key per field, nineteen in all, in a fixed order. Latitude and
     * longitude are written as float numbers.
     */
    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("carrier", carrier);
        json.addProperty("connect_type", connectType);
        json.addProperty("network_type", networkType);
        json.addProperty("latitude", latitude);
        json.addProperty("longitude", longitude);
        json.addProperty("user_id", userId);
        json.addProperty("device_id", deviceId);
        json.addProperty("device_type", deviceType);
        json.addProperty("device_text", deviceText);
        json.addProperty("manufacturer", manufacturer);
        json.addProperty("manufacturer_model", manufacturerModel);
        json.addProperty("os_name", osName);
        json.addProperty("os_version", osVersion);
        json.addProperty("agent_version", agentVersion);
        json.addProperty("app_version", appVersion);
        json.addProperty("channel_name", channelName);
        json.addProperty("cpu_model", cpuModel);
        json.addProperty("cpu_arch", cpuArch);
        json.addProperty("process_name", processName);
        return json;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean checkData() {
        return false;
    }

    /**
     * The JSON is rebuilt on each call, so it reflects the current fields. For example,
     * {"carrier":"x",...} becomes the line common{"carrier":"x",...} followed by a newline.
     */
    @Override
    public String formatInfo() {
        String comData = asJsonObject().toString();
        return "common" + comData + "\n";
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerModel() {
        return manufacturerModel;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAgentVersion() {
        return agentVersion;
    }
}
