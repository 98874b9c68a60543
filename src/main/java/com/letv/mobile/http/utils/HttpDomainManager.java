/*
 * Keeps an ordered list of domains for HTTP retries, built on first use from the array given to
 * the constructor, plus a cursor to the domain in use. getNextDomain reads the domain at the
 * cursor, pointNextDomain moves the cursor past a failed domain, and setAvailableDomain moves a
 * working domain to the front and resets the cursor.
 */
package com.letv.mobile.http.utils;

import com.letv.mobile.http.LetvHttpLog;

import java.util.ArrayList;

public class HttpDomainManager {
    private ArrayList<String> mList;
    /**
     * Index into mList and may run past its end, after which getNextDomain returns null.
     */
    private int mCurrentIpPos = 0;
    private final String[] mDomainIps;
    private String mDomainIp;

    public HttpDomainManager(final String[] domainIps) {
        mDomainIps = domainIps;
    }

    // 通过此方法把索引指到数组首位
    public void initCurrentIpPos() {
        mCurrentIpPos = 0;
    }

    public synchronized void setAvailableDomain(final String domain) {
        // Does nothing before getNextDomain has built the list, or when this domain is already the
        // remembered one.
        if ((mDomainIp != null && mDomainIp.equals(domain)) || mList == null)
            return;
        mCurrentIpPos = 0;
        mDomainIp = domain;
        mList.remove(domain);
        mList.add(0, domain);
    }

    public void pointNextDomain(final String failedDomain) {
        // Advances only when failedDomain sits at the cursor, so with [a, b] at position 0,
        // reporting a twice moves to b once.
        if (mList == null || mList.size() <= mCurrentIpPos || !mList.get(mCurrentIpPos).equals(failedDomain))
            return;
        mCurrentIpPos++;
        LetvHttpLog.Log("Http retry pointNextDomain pos = " + mCurrentIpPos + " domain = "
                + (mList.size() <= mCurrentIpPos ? "Over array size" : mList.get(mCurrentIpPos)));
    }

    public String getNextDomain() {
        if (mDomainIps == null)
            return null;
        if (mList == null) {
            synchronized (HttpDomainManager.class) {
                mList = new ArrayList<String>();
                for (int i = 0; i < mDomainIps.length; i++)
                    mList.add(mDomainIps[i]);
            }
        }
        if (mList.size() > mCurrentIpPos)
            return mList.get(mCurrentIpPos);
        return null;
    }

    public String getFirstAvailableDomain() {
        if (mList != null && mList.size() > 0)
            return mList.get(0);
        return null;
    }

    @Override
    public synchronized HttpDomainManager clone() {
        final HttpDomainManager temp = new HttpDomainManager(mDomainIps);
        copyValueTo(temp);
        return temp;
    }

    public synchronized void copyValueTo(final HttpDomainManager domainManager) {
        if (domainManager == null)
            return;

        // Gives the target its own list, so reordering one instance leaves the other's order
        // unchanged.
        domainManager.mList = mList != null ? (ArrayList<String>) mList.clone() : null;
        domainManager.mCurrentIpPos = mCurrentIpPos;
        domainManager.mDomainIp = mDomainIp;
    }
}
