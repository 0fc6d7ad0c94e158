/* Stand-in for datatransport's TransportContext (the backend a batch of events goes to). */
package m4;

public class q {
}
