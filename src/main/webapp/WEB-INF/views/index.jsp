<%@ page contentType="text/html;charset=UTF-8" %>
<html>
<head><title>amber</title></head>
<body>
<p><a href="user/list">用户列表</a></p>
<p>version: ${sessionScope.version}</p>
</body>
</html>
