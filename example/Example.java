/*
 * Walks a domain manager built from the command-line arguments through one failover: it prints the
 * first candidate, reports it failed, prints the next, records that as working, then clones the
 * manager.
 */
import com.letv.mobile.http.utils.HttpDomainManager;

public class Example {
    public static void main(final String[] args) {
        final HttpDomainManager manager = new HttpDomainManager(args);
        final String domain = manager.getNextDomain();
        System.out.println("call: " + domain);
        // Reporting the current domain as failed moves on to the next candidate.
        manager.pointNextDomain(domain);
        System.out.println(domain + " failed, call: " + manager.getNextDomain());
        manager.setAvailableDomain(manager.getNextDomain());
        System.out.println("working: " + manager.getFirstAvailableDomain());
        // The tests show a copy's answers may differ from the original's.
        final HttpDomainManager copy = manager.clone();
        System.out.println("copy calls: " + copy.getNextDomain() + ", working: " + copy.getFirstAvailableDomain());
    }
}
