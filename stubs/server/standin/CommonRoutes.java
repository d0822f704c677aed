/* Stand-in server (see StandInServer): common/* paths shared by several jobs (image code, SMS code, area tree, dictionaries, upload). */
package standin;

class CommonRoutes implements StandInServer.Routes {
    @Override
    public void register(StandInServer s) {
    }
}
