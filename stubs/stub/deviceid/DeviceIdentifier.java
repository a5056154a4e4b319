// Stand-in for the device-id SDK that gives the OAID: with no such SDK on this host the OAID is "".
package stub.deviceid;

public class DeviceIdentifier {
    public String oaid = "";

    public String getOaid() {
        return oaid;
    }
}
