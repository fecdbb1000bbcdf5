/*
 * Describes an uploaded file as the server reports it. It holds the original name and size, the
 * name the file was stored under, and a photo id.
 */
package com.lorneto.tajsoft.connections.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadResponse extends BaseResponse implements Serializable {

    /**
     * fileName and uploadedName come from different keys and may differ.
     */
    @SerializedName("file_name")
    public String fileName;

    @SerializedName("file_size")
    public int fileSize;

    @SerializedName("uploaded_name")
    public String uploadedName;

    @SerializedName("photoid")
    public int photoId;
}
