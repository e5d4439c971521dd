// Stands in for the Baidu Navi SDK's BNRoutePlanNode: a start or end point of a route.
package com.baidu.navisdk.adapter;

import java.io.Serializable;

public class BNRoutePlanNode implements Serializable {
    public enum CoordinateType {
        BD09LL, GCJ02
    }

    private final double longitude;
    private final double latitude;
    private final CoordinateType coordinateType;

    /**
     * Name and description are dropped, unlike the Navi SDK's node, which keeps them.
     */
    public BNRoutePlanNode(double longitude, double latitude, String name, String description,
            CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }
}
