/*
 * Holds a fixed list of MIME content types, each constant paired with its MIME string. The
 * constant's prefix follows the MIME top-level type: APP_ is application, AUD_ audio, IMG_ image,
 * TXT_ text, VID_ video, MPA_ multipart and XWD_ x-world.
 */
package br.com.norsanix.commons.mail.enumeration;

public enum ContentType {
	APP_PDF("application/pdf"),
	APP_XML("application/xml"),
	APP_HTA("application/hta"),
	APP_JAVA("application/java"),
	APP_JAVA_BYTE_CODE("application/java-byte-code"),
	APP_MSWORD("application/msword"),
	APP_OCTET_STREAM("application/octet-stream"),
	APP_RTF("application/rtf"),
	APP_VND_MS_EXCEL("application/vnd.ms-excel"),
	APP_VND_MS_POWERPOINT("application/vnd.ms-powerpoint"),
	APP_WINHLP("application/winhlp"),
	APP_X_COMPRESSED("application/x-compressed"),
	APP_X_GZIP("application/x-gzip"),
	APP_X_JAVA_CLASS("application/x-java-class"),
	APP_X_JAVASCRIPT("application/x-javascript"),
	APP_X_MPLAYER2("application/x-mplayer2"),
	APP_X_MSACCESS("application/x-msaccess"),
	APP_X_TAR("application/x-tar"),
	APP_X_ZIP_COMPRESSED("application/x-zip-compressed"),
	APP_ZIP("application/zip"),
	AUD_BASIC("audio/basic"),
	AUD_MID("audio/mid"),
	AUD_MPEG("audio/mpeg"),
	AUD_X_MPEGURL("audio/x-mpegurl"),
	AUD_X_PN_REALAUDIO("audio/x-pn-realaudio"),
	AUD_X_WAV("audio/x-wav"),
	IMG_BMP("image/bmp"),
	IMG_GIF("image/gif"),
	IMG_JPEG("image/jpeg"),
	IMG_X_ICON("image/x-icon"),
	TXT_ASP("text/asp"),
	TXT_CSS("text/css"),
	TXT_HTML("text/html"),
	TXT_PLAIN("text/plain"),
	TXT_RICHTEXT("text/richtext"),
	TXT_X_COMPONENT("text/x-component"),
	TXT_XML("text/xml"),
	VID_MPEG("video/mpeg"),
	VID_QUICKTIME("video/quicktime"),
	VID_X_LA_ASF("video/x-la-asf"),
	VID_X_MS_ASF("video/x-ms-asf"),
	VID_X_MSVIDEO("video/x-msvideo"),
	VID_X_SGI_MOVIE("video/x-sgi-movie"),
	MPA_X_ZIP("multipart/x-zip"),
	XWD_X_VRML("x-world/x-vrml");
	
	/**
	 * Set once by the constructor and never changed afterwards.
	 */
	private String value;
	
	private ContentType(String value){
		this.value = value;
	}

	/**
	 * Returns the MIME string, so APP_PDF turns into "application/pdf" when concatenated or passed
	 * as text. name() and valueOf() still work with the constant name, so valueOf("APP_PDF") finds
	 * it but valueOf("application/pdf") throws.
	 */
	public String toString() {
		return this.value;
	}
}
