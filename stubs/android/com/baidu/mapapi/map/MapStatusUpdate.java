// Stands in for the Baidu Map SDK's MapStatusUpdate: a change of map status.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
