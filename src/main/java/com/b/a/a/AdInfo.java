/*
 * Holds one ad response parsed from a JSON object: markup, beacon HTML, ids, refresh interval and
 * optional mediation settings. The constructor reads top-level values through optString and
 * optInt, so absent keys give "" or 0. The nested "ids" and "creative_params"/"mediation" objects
 * are read with getJSONObject, and when absent their fields keep the initial defaults. AdView
 * reads the beacon, refresh interval and mediation values, and clears the beacon and schedule id
 * as it consumes them.
 */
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

    public AdInfo(JSONObject json) {
        setAdMarkup(json.optString("ad"));
        setBeacon(json.optString("beacon"));
        setLocationId(json.optString("locationid"));
        setRefreshInterval(json.optInt("rotation"));
        setDisplayType(json.optInt("displaytype"));
        setScheduleId(json.optString("scheduleid"));
        // A missing "ids" object throws here; the trace is printed and the four id fields stay "",
        // but the mediation block below is still parsed.
        try {
            JSONObject ids = json.getJSONObject("ids");
            setSocId(ids.optString("soc"));
            setIdfa(ids.optString("idfa"));
            setAnid(ids.optString("anid"));
            setDiid(ids.optString("diid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If either nested level is missing the exception is ignored, so mediation type and movie
        // stay 0 and the mediation strings stay "".
        try {
            JSONObject mediation = json.getJSONObject("creative_params").getJSONObject("mediation");
            setMediationType(mediation.optInt("type"));
            setMediationClass(mediation.optString("class"));
            setMediationAdId(mediation.optString("adid"));
            setMediationParam(mediation.optString("param"));
            setMovie(mediation.optInt("movie"));
        } catch (JSONException e) {
        }
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    /**
     * Clamps the rotation in milliseconds, the unit Timer.schedule receives in AdView: 1 to 15000
     * becomes 15000, 120000 and above becomes 120000, and 0 or negative values pass through
     * unchanged. For example, 8000 becomes 15000, 60000 stays 60000 and 300000 becomes 120000. A
     * result of 0 or below means AdView.scheduleRotation schedules nothing.
     */
    public void setRefreshInterval(int refreshInterval) {
        if ((refreshInterval > 0) && (refreshInterval <= 15000)) {
            refreshInterval = 15000;
        } else if (120000 <= refreshInterval) {
            refreshInterval = 120000;
        }
        this.refreshInterval = refreshInterval;
    }

    public void setAdMarkup(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public void setBeacon(String beacon) {
        this.beacon = beacon;
    }

    public void setAnid(String anid) {
        this.anid = anid;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setSocId(String socId) {
        this.socId = socId;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setDiid(String diid) {
        this.diid = diid;
    }

    public void setMediationClass(String mediationClass) {
        this.mediationClass = mediationClass;
    }

    public void setMediationType(int mediationType) {
        this.mediationType = mediationType;
    }

    public void setMediationAdId(String mediationAdId) {
        this.mediationAdId = mediationAdId;
    }

    public void setMediationParam(String mediationParam) {
        this.mediationParam = mediationParam;
    }

    public void setMovie(int movie) {
        this.movie = movie;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * True only when both markup and beacon are null or empty, since TextUtils.isEmpty treats null
     * as empty; one of them alone is enough to count as content.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(this.adMarkup)) && (TextUtils.isEmpty(this.beacon));
    }

    /**
     * A no-ad response is recognised by the marker text inside the markup, and only when the
     * response carried no schedule id.
     */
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
