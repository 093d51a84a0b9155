/*
 * Reports the device's network state in two ways: getLocalIP walks the Java network interfaces for
 * an address on eth0 or wlan0, while the other methods ask Android's ConnectivityManager about the
 * active network or about the Wi-Fi and Ethernet types. The methods keep no state, so each call
 * queries the system afresh and they can be called in any order.
 */
package com.renroria.tools.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.renroria.tools.invalid.NullObjects;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkStatus {

	/**
	 * Result of getShowNetworkState; NULL means neither Ethernet nor Wi-Fi is connected, not a
	 * null reference.
	 */
	public enum ShowNetworkState{
		ETHERNET,
		WIFI,
		NULL
	}
	
	public  static String getLocalIP() {
		try {
			Enumeration<NetworkInterface> enumerationNi = NetworkInterface
					.getNetworkInterfaces();
			// Interfaces are checked in the order the system lists them, so whichever of eth0 or
			// wlan0 comes first with a usable address wins; an eth0 with no IPv4 address lets the
			// loop go on to wlan0.
			while (enumerationNi.hasMoreElements()) {
				NetworkInterface networkInterface = enumerationNi.nextElement();
				String interfaceName = networkInterface.getDisplayName();
				Log.i("tag", "网络名字" + interfaceName);
				if (interfaceName.equals("eth0")) {
					Enumeration<InetAddress> enumIpAddr = networkInterface
							.getInetAddresses();

					while (enumIpAddr.hasMoreElements()) {
						InetAddress inetAddress = enumIpAddr.nextElement();

						// Skips loopback and IPv6 entries and returns the first IPv4 address as
						// dotted text, for example 192.168.1.20.
						if (!inetAddress.isLoopbackAddress()
								&& inetAddress instanceof Inet4Address) {
							Log.i("tag", inetAddress.getHostAddress() + "   ");
							return inetAddress.getHostAddress();
						}
					}
				} else if (interfaceName.equals("wlan0")) {
					Enumeration<InetAddress> enumIpAddr = networkInterface
							.getInetAddresses();
					while (enumIpAddr.hasMoreElements()) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()
								&& inetAddress instanceof Inet4Address) {
							Log.i("tag", inetAddress.getHostAddress() + "   ");
							return inetAddress.getHostAddress();
						}
					}
				}
			}

		} catch (SocketException ex) {
			ex.printStackTrace();
		}

		// Empty string when neither interface has a non-loopback IPv4 address or the interface
		// list could not be read.
		return "";

	}
	
	/**
	 * 判断是否有连接WIFI
	 * @param context
	 * @return
	 */
	public static boolean isWifiConnecting(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Looks only at the type of the active network; with no active network the result is
		// false.
		return ni != null && ConnectivityManager.TYPE_WIFI == ni.getType();
	}
	/**
	 * 判断是否有连接Ethernet
	 * @param context
	 * @return
	 */
	
	public static boolean isEthernetConnecting(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ConnectivityManager.TYPE_ETHERNET == ni.getType();
	}
	/**
	 * 判断是否有网络
	 * 
	 * @param context
	 * @return
	 */

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnectedOrConnecting();
	}
	
	public static ShowNetworkState getShowNetworkState(Context context){
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo eth = manager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
		// Ethernet is checked first, so with both links connected the result is ETHERNET;
		// getNetworkInfo can give null for a type the device lacks, which objNull also logs.
		if(!NullObjects.objNull(eth) && eth.isConnected())
			return ShowNetworkState.ETHERNET;
		if(!NullObjects.objNull(wifi) && wifi.isConnected() && (eth == null || !eth.isConnected())){
			return ShowNetworkState.WIFI;
		}
		return ShowNetworkState.NULL;
	}

}
