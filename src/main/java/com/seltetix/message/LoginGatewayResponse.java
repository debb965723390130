/*
 * Carries a login gateway reply as typed fields and converts it to and from a flat byte layout
 * through the read and write helpers inherited from Message. messageToByte writes a two-int header
 * (the TYPE code and a length), then every field in a fixed order, then the message and source
 * message ids. byteToMessage reads the same fields back in the same order but reads no header.
 * Each of the five string arrays is framed as an int count followed by its elements, and the two
 * methods must keep that order and framing in step or every later field is misread.
 */
package com.seltetix.message;

import java.io.ByteArrayOutputStream;

public class LoginGatewayResponse extends Message{
	/**
	 * Message type code returned by getType and written as the first header int by messageToByte.
	 */
	public static final int TYPE = 1002;

	/**
	 * Fields are boxed, so an instance made with the no-argument constructor holds null in each
	 * until a setter or byteToMessage fills it.
	 */
	protected Long m_lPassortid;
	protected String m_strName;
	protected String m_strSessionid;
	protected String m_strVnumber;
	protected String[] m_strVnumberurl;
	protected String m_strVnumber2;
	protected String[] m_strVnumberurl2;
	protected String m_strVname;
	protected String[] m_strVnameurl;
	protected String m_strDnumber;
	protected String[] m_strDnumberurl;
	protected Long m_lChecksize;
	protected Long m_lCheckcrc;
	protected Byte m_iUpdate;
	protected String[] m_strDownload;
	protected String m_strReason;

	public void setPassortid(Long m_lPassortid) {
		this.m_lPassortid = m_lPassortid;
	}
	public Long getPassortid() {
		return m_lPassortid;
	}

	public void setName(String m_strName) {
		this.m_strName = m_strName;
	}
	public String getName() {
		return m_strName;
	}

	public void setSessionid(String m_strSessionid) {
		this.m_strSessionid = m_strSessionid;
	}
	public String getSessionid() {
		return m_strSessionid;
	}

	public void setVnumber(String m_strVnumber) {
		this.m_strVnumber = m_strVnumber;
	}
	public String getVnumber() {
		return m_strVnumber;
	}

	/**
	 * Stores the caller's array reference itself, so later changes to that array show up in this
	 * message and in its encoding.
	 */
	public void setVnumberurl(String[] m_strVnumberurl) {
		this.m_strVnumberurl = m_strVnumberurl;
	}
	public String[] getVnumberurl() {
		return m_strVnumberurl;
	}

	public void setVnumber2(String m_strVnumber2) {
		this.m_strVnumber2 = m_strVnumber2;
	}
	public String getVnumber2() {
		return m_strVnumber2;
	}

	public void setVnumberurl2(String[] m_strVnumberurl2) {
		this.m_strVnumberurl2 = m_strVnumberurl2;
	}
	public String[] getVnumberurl2() {
		return m_strVnumberurl2;
	}

	public void setVname(String m_strVname) {
		this.m_strVname = m_strVname;
	}
	public String getVname() {
		return m_strVname;
	}

	public void setVnameurl(String[] m_strVnameurl) {
		this.m_strVnameurl = m_strVnameurl;
	}
	public String[] getVnameurl() {
		return m_strVnameurl;
	}

	public void setDnumber(String m_strDnumber) {
		this.m_strDnumber = m_strDnumber;
	}
	public String getDnumber() {
		return m_strDnumber;
	}

	public void setDnumberurl(String[] m_strDnumberurl) {
		this.m_strDnumberurl = m_strDnumberurl;
	}
	public String[] getDnumberurl() {
		return m_strDnumberurl;
	}

	public void setChecksize(Long m_lChecksize) {
		this.m_lChecksize = m_lChecksize;
	}
	public Long getChecksize() {
		return m_lChecksize;
	}

	public void setCheckcrc(Long m_lCheckcrc) {
		this.m_lCheckcrc = m_lCheckcrc;
	}
	public Long getCheckcrc() {
		return m_lCheckcrc;
	}

	public void setUpdate(Byte m_iUpdate) {
		this.m_iUpdate = m_iUpdate;
	}
	public Byte getUpdate() {
		return m_iUpdate;
	}

	public void setDownload(String[] m_strDownload) {
		this.m_strDownload = m_strDownload;
	}
	public String[] getDownload() {
		return m_strDownload;
	}

	public void setReason(String m_strReason) {
		this.m_strReason = m_strReason;
	}
	public String getReason() {
		return m_strReason;
	}


	public LoginGatewayResponse()
	{
	}

	/**
	 * Takes primitive long and byte values, which are autoboxed into the boxed fields, so every
	 * scalar field is non-null after this constructor; message ids are not set here.
	 */
	public LoginGatewayResponse(long passortid,String name,String sessionid,String vnumber,String[] vnumberurl,String vnumber2,String[] vnumberurl2,String vname,String[] vnameurl,String dnumber,String[] dnumberurl,long checksize,long checkcrc,byte update,String[] download,String reason)
	{
		m_lPassortid = passortid;
		m_strName = name;
		m_strSessionid = sessionid;
		m_strVnumber = vnumber;
		m_strVnumberurl = vnumberurl;
		m_strVnumber2 = vnumber2;
		m_strVnumberurl2 = vnumberurl2;
		m_strVname = vname;
		m_strVnameurl = vnameurl;
		m_strDnumber = dnumber;
		m_strDnumberurl = dnumberurl;
		m_lChecksize = checksize;
		m_lCheckcrc = checkcrc;
		m_iUpdate = update;
		m_strDownload = download;
		m_strReason = reason;
	}

	public int getType()
	{
		return TYPE;
	}

	public void byteToMessage(byte[] bBuf) throws Throwable
	{

		// Field order here must mirror messageToByte exactly, because fields carry no tags or
		// names and any change in order or type misaligns every later field.
		m_lPassortid = readLong(bBuf);
		m_strName = readString(bBuf);
		m_strSessionid = readString(bBuf);
		m_strVnumber = readString(bBuf);

		// Each array is a count followed by that many strings; checkArrLength rejects a count
		// below zero or above the buffer size before any array is allocated, so a corrupt count
		// such as -1, or 2000000 in a 300-byte buffer, throws instead of allocating.
		int iArrLength = checkArrLength(readInt(bBuf), bBuf);
		// A zero count yields null rather than an empty array, matching the writer, which sends
		// zero for both null and empty arrays, so an empty array comes back as null.
		m_strVnumberurl = (0==iArrLength) ? null : new String[iArrLength];
		for (int i = 0; i < iArrLength; i++)
			m_strVnumberurl[i] = readString(bBuf);
		m_strVnumber2 = readString(bBuf);

		iArrLength = checkArrLength(readInt(bBuf), bBuf);
		m_strVnumberurl2 = (0==iArrLength) ? null : new String[iArrLength];
		for (int i = 0; i < iArrLength; i++)
			m_strVnumberurl2[i] = readString(bBuf);
		m_strVname = readString(bBuf);

		iArrLength = checkArrLength(readInt(bBuf), bBuf);
		m_strVnameurl = (0==iArrLength) ? null : new String[iArrLength];
		for (int i = 0; i < iArrLength; i++)
			m_strVnameurl[i] = readString(bBuf);
		m_strDnumber = readString(bBuf);

		iArrLength = checkArrLength(readInt(bBuf), bBuf);
		m_strDnumberurl = (0==iArrLength) ? null : new String[iArrLength];
		for (int i = 0; i < iArrLength; i++)
			m_strDnumberurl[i] = readString(bBuf);
		m_lChecksize = readLong(bBuf);
		m_lCheckcrc = readLong(bBuf);
		m_iUpdate = readByte(bBuf);

		iArrLength = checkArrLength(readInt(bBuf), bBuf);
		m_strDownload = (0==iArrLength) ? null : new String[iArrLength];
		for (int i = 0; i < iArrLength; i++)
			m_strDownload[i] = readString(bBuf);
		m_strReason = readString(bBuf);
        // The two ids follow the last body field, in the same order messageToByte writes them.
        m_lMessageID  = readLong(bBuf);
        m_lSrcMessageID  = readLong(bBuf);
	}

	public byte[] messageToByte() throws Throwable
	{
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Header: TYPE, then a zero placeholder that is overwritten with the body length once the
        // total size is known.
        intToBAOS(baos,TYPE);
        intToBAOS(baos,0);                        
        longToBAOS(baos, m_lPassortid);
		stringToBAOS(baos, m_strName);
		stringToBAOS(baos, m_strSessionid);
		stringToBAOS(baos, m_strVnumber);

        // A null array is sent as count zero with no elements, the same bytes as an empty array.
        int iArrLength =  0;
        if( m_strVnumberurl !=null )
        {
            iArrLength= m_strVnumberurl.length;
        }
        intToBAOS(baos, iArrLength);    
        for (int i = 0; i < iArrLength; i++)
           stringToBAOS(baos, m_strVnumberurl[i]);
		stringToBAOS(baos, m_strVnumber2);

        iArrLength =  0;
        if( m_strVnumberurl2 !=null )
        {
            iArrLength= m_strVnumberurl2.length;
        }
        intToBAOS(baos, iArrLength);    
        for (int i = 0; i < iArrLength; i++)
           stringToBAOS(baos, m_strVnumberurl2[i]);
		stringToBAOS(baos, m_strVname);

        iArrLength =  0;
        if( m_strVnameurl !=null )
        {
            iArrLength= m_strVnameurl.length;
        }
        intToBAOS(baos, iArrLength);    
        for (int i = 0; i < iArrLength; i++)
           stringToBAOS(baos, m_strVnameurl[i]);
		stringToBAOS(baos, m_strDnumber);

        iArrLength =  0;
        if( m_strDnumberurl !=null )
        {
            iArrLength= m_strDnumberurl.length;
        }
        intToBAOS(baos, iArrLength);    
        for (int i = 0; i < iArrLength; i++)
           stringToBAOS(baos, m_strDnumberurl[i]);
		longToBAOS(baos, m_lChecksize);
		longToBAOS(baos, m_lCheckcrc);
		byteToBAOS(baos, m_iUpdate);

        iArrLength =  0;
        if( m_strDownload !=null )
        {
            iArrLength= m_strDownload.length;
        }
        intToBAOS(baos, iArrLength);    
        for (int i = 0; i < iArrLength; i++)
           stringToBAOS(baos, m_strDownload[i]);
		stringToBAOS(baos, m_strReason);
        // Each call replaces m_lMessageID with the value from createMessageId before writing it,
        // so the field afterwards holds the id actually sent; the source id is written as stored.
        m_lMessageID = super.createMessageId();
        longToBAOS(baos, m_lMessageID); 
        longToBAOS(baos, m_lSrcMessageID); 

        byte[] retBytes = baos.toByteArray();                
        // Patches the placeholder at offset 4 with the byte count after the 8 header bytes; for a
        // 120-byte result the value written is 112.
        intToBytes(retBytes,4,(retBytes.length-8));  
        return  retBytes;


	}
	
	/**
	 * Returns the decoded count unchanged when it lies between 0 and bBuf.length inclusive,
	 * otherwise throws IllegalArgumentException naming the bad value.
	 */
	private static int checkArrLength(int iArrLength, byte[] bBuf)
	{
		if (iArrLength < 0 || iArrLength > bBuf.length)
			throw new IllegalArgumentException("array length out of range: " + iArrLength);
		return iArrLength;
	}

	@Override
	public String toEigenString() {
		// Returns a fixed tag with no field values, unlike toString.
		return "LoginGatewayResponse<>";
	}

	public String toString()
	{
		// String arrays are concatenated directly, so they print as Java's default array text
		// (type and hash code), not their elements.
		return "LoginGatewayResponse<"+"passortid:"+m_lPassortid + ", name:"+m_strName + ", sessionid:"+m_strSessionid + ", vnumber:"+m_strVnumber + ", vnumberurl:"+m_strVnumberurl + ", vnumber2:"+m_strVnumber2 + ", vnumberurl2:"+m_strVnumberurl2 + ", vname:"+m_strVname + ", vnameurl:"+m_strVnameurl + ", dnumber:"+m_strDnumber + ", dnumberurl:"+m_strDnumberurl + ", checksize:"+m_lChecksize + ", checkcrc:"+m_lCheckcrc + ", update:"+m_iUpdate + ", download:"+m_strDownload + ", reason:"+m_strReason+">";
	}
}
