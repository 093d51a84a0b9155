/*
 * Tests NetworkStatus under Robolectric by scripting the shadow ConnectivityManager that belongs
 * to the test's context, then asserting what the connection checks and the shown network state
 * return. Some steps set the active network and others set per-type network info, because the
 * checks and the shown state are asserted against these different inputs. The local-IP test does
 * not use the shadow. It reads the host's real eth0 and wlan0 interfaces and checks that the
 * library's answer agrees with them.
 */
package com.renroria.tools.device;

import static android.net.ConnectivityManager.TYPE_ETHERNET;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import com.renroria.tools.device.NetworkStatus.ShowNetworkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * NetworkStatus is handed this same context, so network info set on this shadow is what its
	 * lookups see.
	 */
	private final ShadowConnectivityManager connectivity = shadowOf(
			(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

	/**
	 * Builds a NetworkInfo with subtype 0, marked available, and either CONNECTED with the
	 * connected flag true or DISCONNECTED with it false.
	 */
	private static NetworkInfo info(int type, boolean connected){
		return ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
				type, 0, true, connected);
	}

	/**
	 * "" or a non-loopback IPv4 address that eth0 or wlan0 holds.
	 */
	@Test
	public void localIpComesFromEth0OrWlan0() throws Exception {
		// Gathers every non-loopback IPv4 address that eth0 or wlan0 holds, skipping an interface
		// that does not exist on the host.
		List<String> held = new ArrayList<>();
		for(String name : new String[]{"eth0", "wlan0"}){
			NetworkInterface networkInterface = NetworkInterface.getByName(name);
			if(networkInterface == null) continue;
			for(InetAddress address : Collections.list(networkInterface.getInetAddresses())){
				if(address instanceof Inet4Address && !address.isLoopbackAddress()) held.add(address.getHostAddress());
			}
		}
		String ip = NetworkStatus.getLocalIP();
		// The result is "" exactly when neither interface holds such an address. For example, a
		// host without eth0 or wlan0 must get "".
		assertEquals(ip, held.isEmpty(), ip.isEmpty());
		// The assertion only checks membership, so any held address passes, not just the first.
		assertTrue(ip, ip.isEmpty() || held.contains(ip));
	}

	/**
	 * The checks read the active network, and are false when none is active.
	 */
	@Test
	public void connectionChecksFollowTheActiveNetwork(){
		// A connected Wi-Fi active network makes the Wi-Fi and general checks true and the
		// Ethernet check false.
		connectivity.setActiveNetworkInfo(info(TYPE_WIFI, true));
		assertTrue(NetworkStatus.isWifiConnecting(context));
		assertFalse(NetworkStatus.isEthernetConnecting(context));
		assertTrue(NetworkStatus.isNetworkConnected(context));
		connectivity.setActiveNetworkInfo(info(TYPE_ETHERNET, true));
		assertFalse(NetworkStatus.isWifiConnecting(context));
		assertTrue(NetworkStatus.isEthernetConnecting(context));
		// With no active network, all three checks must come back false rather than fail on the
		// missing info.
		connectivity.setActiveNetworkInfo(null);
		assertFalse(NetworkStatus.isWifiConnecting(context));
		assertFalse(NetworkStatus.isEthernetConnecting(context));
		assertFalse(NetworkStatus.isNetworkConnected(context));
	}

	/**
	 * Ethernet is shown before Wi-Fi, and NULL when neither is connected.
	 */
	@Test
	public void ethernetIsShownBeforeWifi(){
		// Here only per-type info is set, not the active network. With just Wi-Fi connected, the
		// shown state is WIFI.
		connectivity.setNetworkInfo(TYPE_WIFI, info(TYPE_WIFI, true));
		assertEquals(ShowNetworkState.WIFI, NetworkStatus.getShowNetworkState(context));
		// Wi-Fi is still connected at this point, so getting ETHERNET proves Ethernet takes
		// precedence.
		connectivity.setNetworkInfo(TYPE_ETHERNET, info(TYPE_ETHERNET, true));
		assertEquals(ShowNetworkState.ETHERNET, NetworkStatus.getShowNetworkState(context));
		// Both types are now present but disconnected, which must give NULL.
		connectivity.setNetworkInfo(TYPE_WIFI, info(TYPE_WIFI, false));
		connectivity.setNetworkInfo(TYPE_ETHERNET, info(TYPE_ETHERNET, false));
		assertEquals(ShowNetworkState.NULL, NetworkStatus.getShowNetworkState(context));
	}
}
