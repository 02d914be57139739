/*
 * Lets the HTTP client retry after any IOException, whatever its cause, until three executions
 * have been made, then gives up.
 */
package com.dataeye.util;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

class RequestRetryHandler implements HttpRequestRetryHandler
{
  @Override
  public boolean retryRequest(IOException exception, int executionCount, HttpContext context)
  {
    return executionCount < 3;
  }
}
