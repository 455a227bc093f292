package net.jalvovia;

/** A class for the HttpGet client response. */
public final class HttpResponse {

  /** The status code of the HTTP response. */
  public final int statusCode;

  /** The body of the HTTP response. */
  public final String body;

  /**
   * Constructor.
   *
   * @param statusCode the status code of the HTTP response.
   * @param body the body of the HTTP response.
   */
  public HttpResponse(int statusCode, String body) {
    // statusCode is stored as read. body may be null when the connection gave no input stream.
    this.statusCode = statusCode;
    this.body = body;
  }
}
