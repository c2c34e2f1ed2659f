// Stand-in for the FFmpegAndroid library (com.github.hiteshsondhi88.libffmpeg), whose ffmpeg is an
// Android-only executable: the real library throws it where its ffmpeg cannot run at all. The
// stand-in reports a missing ffmpeg through LoadBinaryResponseHandler.onFailure instead.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
}
