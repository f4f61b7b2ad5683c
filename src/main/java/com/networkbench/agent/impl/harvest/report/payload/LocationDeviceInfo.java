/*
 * Captures a compact device and location snapshot and serializes it with short JSON keys. fillFrom
 * copies values from the agent config, device information, app version and channel id. It returns
 * the same instance, so the call can be chained straight into asJsonObject. Compared with
 * CommonInfo, it keeps coordinates as double and has no network type, device type or text, CPU or
 * process fields.
 */
package com.networkbench.agent.impl.harvest.report.payload;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.DeviceInformation;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.system.SystemUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.com.google.gson.JsonObject;

public class LocationDeviceInfo extends HarvestableObject {

    /**
     * Fields hold null or zero until a setter or fillFrom assigns them; each of the thirteen
     * fields has its own setter.
     */
    private String carrier;
    private int connectType;
    private double latitude;
    private double longitude;
    private String userId;
    private String deviceId;
    private String manufacturer;
    private String manufacturerModel;
    private String osName;
    private String osVersion;
    private String agentVersion;
    private String appVersion;
    private String channelName;

    public String getCarrier() {
        return carrier;
    }

    public int getConnectType() {
        return connectType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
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

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    public void setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * With a null config it returns this untouched. Otherwise it overwrites all thirteen fields,
     * so repeated calls replace the whole snapshot.
     */
    public LocationDeviceInfo fillFrom(final AgentConfig cfg, DeviceInformation deviceInformation) {
        if (cfg == null) {
            return this;
        }

        carrier = cfg.getCarrier();
        connectType = cfg.getConnectType();

        // Coordinates keep full double precision here, unlike CommonInfo, which narrows them to
        // float.
        latitude = cfg.getLocation().getLatitude();
        longitude = cfg.getLocation().getLongitude();

        userId = cfg.getUserId();
        appVersion = SystemUtil.getAppVersion();
        agentVersion = deviceInformation.getAgentVersion();
        manufacturer = deviceInformation.getManufacturer();
        manufacturerModel = deviceInformation.getModel();
        osName = deviceInformation.getOsName();
        osVersion = deviceInformation.getOsVersion();
        channelName = NBSAgent.getApplicationInformation().getChannelId();

        deviceId = cfg.getDeviceId();

        return this;
    }

    /**
     * Key mapping: ca is carrier, ct connect type, lt latitude, lg longitude, uid user id and did
     * device id. manu is manufacturer, mamo model, os and ov the OS name and version, agv agent
     * version, av app version and cid channel name. Renaming a key changes the JSON that any
     * consumer of this object reads.
     */
    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("ca", carrier);
        json.addProperty("ct", connectType);
        json.addProperty("lt", latitude);
        json.addProperty("lg", longitude);
        json.addProperty("uid", userId);
        json.addProperty("did", deviceId);
        json.addProperty("manu", manufacturer);
        json.addProperty("mamo", manufacturerModel);
        json.addProperty("os", osName);
        json.addProperty("ov", osVersion);
        json.addProperty("agv", agentVersion);
        json.addProperty("av", appVersion);
        json.addProperty("cid", channelName);
        return json;
    }

    /**
     * Like the earlier getters, these return the last values written by a setter or by fillFrom.
     */
    public String getAgentVersion() {
        return agentVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelName() {
        return channelName;
    }
}
