/* Stand-in server (see StandInServer): device (terminal) paths (jobs C1-C11). */
package standin;

class DeviceRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
