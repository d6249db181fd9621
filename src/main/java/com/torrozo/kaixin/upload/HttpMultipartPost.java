package com.torrozo.kaixin.upload;

/**
 * Multipart upload task; the screens only declare a field of this type (their uploads go through
 * APIFactory.uploadAvatar2), so it has no members.
 */
public class HttpMultipartPost {
}
