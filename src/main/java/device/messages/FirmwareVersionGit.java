/*
 * Value message pairing a long git hash with an int build number. Both fields take part in
 * equality, hashing and toString.
 */
package device.messages;

public final class FirmwareVersionGit extends DeviceMessage {
    public final long gitHash;
    public final int buildNumber;

    public FirmwareVersionGit(long j, int i) {
        this.gitHash = j;
        this.buildNumber = i;
    }

    @Override 
    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof FirmwareVersionGit
                && this.gitHash == ((FirmwareVersionGit)obj).gitHash
                && this.buildNumber == ((FirmwareVersionGit)obj).buildNumber;
    }

    @Override 
    public int hashCode() {
        // Example: gitHash 2 and buildNumber 7 give 7 + 2*31 = 69.
        return Integer.hashCode(this.buildNumber)
                + Long.hashCode(this.gitHash) * 31;
    }

    @Override 
    public String toString() {
        return "FirmwareVersionGit(gitHash=" + this.gitHash + ", buildNumber=" + this.buildNumber + ")";
    }
}
