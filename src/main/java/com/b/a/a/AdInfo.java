package com.b.a.a;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdInfo {
    private String adMarkup = "";
    private String beacon = "";
    private String locationId = "";
    private int refreshInterval = 0;
    private int displayType = 0;
    private String scheduleId = "";
    private String socId = "";
    private String idfa = "";
    private String anid = "";
    private String diid = "";
    private int mediationType = 0;
    private String mediationClass = "";
    private String mediationAdId = "";
    private String mediationParam = "";
    private int movie = 0;

    public AdInfo(JSONObject paramJSONObject) {
        setAdMarkup(paramJSONObject.optString("ad"));
        setBeacon(paramJSONObject.optString("beacon"));
        setLocationId(paramJSONObject.optString("locationid"));
        setRefreshInterval(paramJSONObject.optInt("rotation"));
        setDisplayType(paramJSONObject.optInt("displaytype"));
        setScheduleId(paramJSONObject.optString("scheduleid"));
        JSONObject localJSONObject2 = null;
        try {
            localJSONObject2 = paramJSONObject.getJSONObject("ids");
            setSocId(localJSONObject2.optString("soc"));
            setIdfa(localJSONObject2.optString("idfa"));
            setAnid(localJSONObject2.optString("anid"));
            setDiid(localJSONObject2.optString("diid"));
        } catch (JSONException localJSONException1) {
            localJSONException1.printStackTrace();
        }

        try {
            JSONObject localJSONObject1 = paramJSONObject.getJSONObject("creative_params").getJSONObject("mediation");
            setMediationType(localJSONObject1.optInt("type"));
            setMediationClass(localJSONObject1.optString("class"));
            setMediationAdId(localJSONObject1.optString("adid"));
            setMediationParam(localJSONObject1.optString("param"));
            setMovie(localJSONObject1.optInt("movie"));
        } catch (JSONException localJSONException2) {
        }
    }

    public void setLocationId(String paramString) {
        this.locationId = paramString;
    }

    public void setRefreshInterval(int paramInt) {
        if ((paramInt > 0) && (paramInt <= 15000)) {
            paramInt = 15000;
        } else if (120000 <= paramInt) {
            paramInt = 120000;
        }
        this.refreshInterval = paramInt;
    }

    public void setAdMarkup(String paramString) {
        this.adMarkup = paramString;
    }

    public void setBeacon(String paramString) {
        this.beacon = paramString;
    }

    public void setAnid(String paramString) {
        this.anid = paramString;
    }

    public void setScheduleId(String paramString) {
        this.scheduleId = paramString;
    }

    public void setSocId(String paramString) {
        this.socId = paramString;
    }

    public void setIdfa(String paramString) {
        this.idfa = paramString;
    }

    public void setDiid(String paramString) {
        this.diid = paramString;
    }

    public void setMediationClass(String paramString) {
        this.mediationClass = paramString;
    }

    public void setMediationType(int paramInt) {
        this.mediationType = paramInt;
    }

    public void setMediationAdId(String paramString) {
        this.mediationAdId = paramString;
    }

    public void setMediationParam(String paramString) {
        this.mediationParam = paramString;
    }

    public void setMovie(int paramInt) {
        this.movie = paramInt;
    }

    public void setDisplayType(int paramInt) {
        this.displayType = paramInt;
    }

    public boolean isEmpty() {
        return (TextUtils.isEmpty(this.adMarkup)) && (TextUtils.isEmpty(this.beacon));
    }

    public boolean isNoAd() {
        return (this.adMarkup.contains("st=noad : id=")) && (TextUtils.isEmpty(this.scheduleId));
    }

    public String getAdMarkup() {
        return this.adMarkup;
    }

    public int getRefreshInterval() {
        return this.refreshInterval;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public String getBeacon() {
        return this.beacon;
    }

    public int getMediationType() {
        return this.mediationType;
    }

    public String getMediationClass() {
        return this.mediationClass;
    }

    public String getMediationAdId() {
        return this.mediationAdId;
    }

    public String getMediationParam() {
        return this.mediationParam;
    }

    public int getMovie() {
        return this.movie;
    }
}
