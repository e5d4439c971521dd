// Stands in for the Baidu Map SDK's BitmapDescriptor: a marker icon.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
